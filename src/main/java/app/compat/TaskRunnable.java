/*
 * Runnable whose behaviour depends on kind, with three untyped slots whose meaning changes with
 * each kind. Kind 0 tells the view that an insets animation is starting and then starts the
 * animator. Kind 1 tells the messaging client that a received cloud message was handled and
 * registers a completion callback holding the latch. Kind 2 dispatches a catalogue task on the
 * continuation's context combined with a default element. Any other kind runs a callable and posts
 * its result to a handler.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.CountDownLatch;

import app.tasks.ActionContinuation;
import app.mainmenu.PinAndCatalogTask;
import callbacks.ResultConsumer;
import com.bumptech.glide.TaskFactory;
import concurrent.ResultCallable;
import context.ContextKeys;
import context.CoroutineContext;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineUtilsKt;
import listeners.CompletionCallback;
import messaging.CloudMessage;
import messaging.MessageRequest;
import messaging.MessagingExecutors;
import messaging.MessengerClient;
import runnables.DeferredRunnable;
import app.sync.ThreadLocalContext;
import tasks.PendingTask;

public final class TaskRunnable implements Runnable{
    public final int kind;
    public Object payload;
    public Object data;
    public Object extra;

    public TaskRunnable(View view, AnimationOwner opener, DialogUtils openDialog,
                 ValueAnimator opener_animator) {
        // For kind 0, payload holds the view, data holds the start argument and extra holds the
        // animator.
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

    public TaskRunnable() {
        // The slots stay null here and must be assigned before run.
        this.kind = 3;
    }

    @Override
    public void run(){
        switch (this.kind) {
            case 0:
                // Start listeners are notified before the animator runs, so they see the state
                // before its first frame.
                AnimationUtils.dispatchOnStart((View) this.payload, (DialogUtils) this.data);
                ((ValueAnimator) this.extra).start();
                return;

            case 1: {
                CloudMessage message = (CloudMessage) this.data;
                Intent intent = message.intent;
                // The message id is read from the prefixed extra first, with the unprefixed extra
                // as a fallback.
                String string = intent.getStringExtra("google.message_id");
                if (string == null) {
                    string = intent.getStringExtra("message_id");
                }

                PendingTask task;
                // A message with no id has nothing to acknowledge, so an already completed task
                // takes the place of the request and the listener below still gets registered.
                if (TextUtils.isEmpty(string)) {
                    task = TaskFactory.completed(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent2 = message.intent;
                    String stringExtra = intent2.getStringExtra("google.message_id");
                    if (stringExtra == null) {
                        stringExtra = intent2.getStringExtra("message_id");
                    }
                    bundle.putString("google.message_id", stringExtra);
                    Intent intent3 = message.intent;
                    Integer num = null;
                    // The product id is added only when the intent carries it, so a missing extra
                    // is not sent as 0.
                    if (intent3.hasExtra("google.product_id")) {
                        num = intent3.getIntExtra("google.product_id", 0);
                    }
                    if (num != null) {
                        bundle.putInt("google.product_id", num);
                    }

                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient registry = MessengerClient.getInstance((Context) payload);
                    int requestId;
                    // The counter is read and incremented under the client's lock so that
                    // concurrent sends get distinct request ids.
                    synchronized (registry) {
                        requestId = registry.nextRequestId;
                        registry.nextRequestId = requestId + 1;
                    }
                    task = registry.send(new MessageRequest(requestId, 2, bundle, 0));
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                // The latch in extra is passed to the callback registered for the task's
                // completion.
                task.addListener(MessagingExecutors.DEFAULT, new CompletionCallback(11, countDownLatch));
                return;
            }
            case 2: {
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.payload;
                try{
                    // Any failure while building the context or dispatching is reported to the
                    // continuation instead of escaping run, so the suspended caller is not left
                    // waiting.
                    CoroutineContext plus = cancellableContinuationImpl.context.plus(ContextKeys.DEFAULT);
                    CoroutineUtilsKt.dispatch(plus, new PinAndCatalogTask(
                            (ThreadLocalContext) this.data,cancellableContinuationImpl,(ActionContinuation)this.extra,null));
                }catch (Throwable th){
                    cancellableContinuationImpl.fail(th);
                }
                return;
            }
            default /*Type*/ : {
                Object res;
                // A failing callable yields null, so the consumer still receives a result.
                try{
                    res = (((ResultCallable)payload).call());
                }catch (Exception e){
                    res = null;
                }
                ((Handler)extra).post(new DeferredRunnable(
                        27,(ResultConsumer)data, res));
            }
        }
    }


}
