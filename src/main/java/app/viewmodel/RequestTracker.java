/*
 * Holds a set of pending entries, and assertIdle rejects any caller that is not on the main
 * thread.
 */
package app.viewmodel;


import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTracker {
    public final HashSet pending = new HashSet<>();

    public final void assertIdle() {
        // Any thread other than the main Looper's gets an IllegalStateException before the set is
        // read.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {

            Intrinsics.throwIllegalState("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.pending.iterator();

            if (iterator.hasNext()) {
            }
        }
    }
}
