package app.viewmodel;

import support.ApiClient;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import checks.Errors;

public final class RequestTracker {
    public final HashSet pending = new HashSet<>();

    /**
     * The main thread is looked up once and cached in a shared static. Any entry still pending
     * throws, so callers must drain it first.
     */
    public final void assertIdle() {
        if (com.bumptech.glide.d_2.L == null) {
            com.bumptech.glide.d_2.L = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != com.bumptech.glide.d_2.L) {
            Errors.fail("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.pending.iterator();

            if (iterator.hasNext()) {
                throw ApiClient.createLeakException(iterator);
            }
        }
    }
}
