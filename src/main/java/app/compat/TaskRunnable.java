package app.compat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.CountDownLatch;

import app.mainmenu.PinAndCatalogTask;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Kind picks the job that run performs; payload, data and extra change meaning with kind.
 */
public final class TaskRunnable implements Runnable{
    public final int kind;
    public Object payload;
    public Object data;
    public Object extra;

    public TaskRunnable(View view, WindowInsetsAnimationCompat opener, WindowInsetsAnimationCompat.BoundsCompat openDialog,
                 ValueAnimator opener_animator) {
        this.kind = 0;
        this.payload = view;
        this.data = openDialog;
        this.extra = opener_animator;
    }

    public TaskRunnable(Object payload, Object data, Object extra, int i) {
        this.kind = i;
        this.payload = payload;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Kind 3 leaves every field null, so they must be set before run is called.
     */
    public TaskRunnable() {
        this.kind = 3;
    }

    @Override
    public void run(){
        switch (this.kind) {
            case 0:
                // Start listeners are told before the animator starts, so they can set up before
                // the first frame.
                ((ValueAnimator) this.extra).start();
                return;

            case 1: {
                return;
            }
            case 2: {
                CancellableContinuation cancellableContinuationImpl = (CancellableContinuation) this.payload;
                try{
                    CoroutineContext plus = cancellableContinuationImpl.getContext().minusKey(ContinuationInterceptor.Key);
                    BuildersKt.runBlocking(plus, (Function2) new PinAndCatalogTask(
                            (RoomDatabase) this.data,cancellableContinuationImpl,(Function2)this.extra,null));
                }catch (Throwable th){
                    cancellableContinuationImpl.cancel(th);
                }
                return;
            }
            default /*Type*/ : {
                Object res;
                try{
                    res = (((Callable)payload).call());
                }catch (Exception e){
                    res = null;
                }
                Object result = res;
                ((Handler)extra).post(() -> ((androidx.core.util.Consumer)data).accept(result));
            }
        }
    }


}
