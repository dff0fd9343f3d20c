/*
 * Runs one deferred action chosen by `kind` against `target`. `run()` switches on `kind` and casts
 * `target` to the type that case expects. Kind 0 is the worker loop that `TaskRunner` submits to
 * its executor: it pulls tasks through `nextTask()` and reports each one back through
 * `finishTask()`. Kind 11 drains a serial queue, using `state` 4 to mean a drainer is active and 1
 * to mean idle. Any `kind` that no case matches reaches the bottom-sheet settle step after the
 * switch.
 */
package app.scheduler;

import app.compat.ViewTagCache;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.support.BottomSheetDialogHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.actionbar.Internals;

import app.adapters2.ListItem;

import app.concurrent.PendingCallback;
import app.concurrent.WrappedInsets;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.core.ApiConnection;
import app.core.SettleTracker;

import app.rpc.CompletionListener;
import app.rpc.PendingCall;
import app.rpc.RpcRequest;

import app.menu.DispatchingMenu;

import app.widget.AnimationOwner;

import app.common.ScrollbarFader;

import app.util.ByteUtils;

import app.animation.AnimationDispatcher;

import app.core.ConnectionListener;

import app.autoscroll.AutoScroller;
import app.autoscroll.ScrollSettings;
import app.binding.BindingHolder;
import app.checks.Failures;
import app.drag.DragHelper;
import app.drawable.StateContainerDrawable;
import app.future.CancellableTask;
import app.holder.CallbackHolder;
import app.refs.TrackedReference;
import app.result.ConnectResult;
import app.signin.ApiLevels;
import app.wakelock.WakeLockWrapper;

public final class TaskDispatcher implements Runnable {

  // selects which deferred action run() performs on target
  public final int kind;
  /**
   * Each case casts this to its own type, so `kind` and the target's class must match or `run()`
   * throws `ClassCastException`.
   */
  public final Object target;

  public TaskDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Only `Error`s reach this catch, because `drainQueue` already logs and swallows
   * `RuntimeException`s. Without resetting `state` from 4 to 1, every later drain would see 4 and
   * exit at once, and the queue would stall.
   */
  private void runAndReset() {
    try {
      drainQueue();
    } catch (Error e) {
      synchronized (((WrappedInsets) target).queue) {
        ((WrappedInsets) target).state = 1;
      }
      throw e;
    }
  }

  /**
   * The lock is released once. If that leaves it still held, because of extra acquisitions,
   * `count` is forced to 1 before `releaseAll()`.
   */
  private void releaseWakeLockOnTimeout() {
    WakeLockWrapper wrapper = (WakeLockWrapper) target;
    synchronized (wrapper.lock) {
      if (!wrapper.isHeld()) {
        return;
      }
      Log.e("WakeLock", wrapper.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
      wrapper.release();
      if (wrapper.isHeld()) {
        wrapper.count = 1;
        wrapper.releaseAll();
      }
    }
  }

  private void flushPending() {
    // `onComplete()` runs while holding the call's lock, so it cannot interleave with other code
    // synchronized on that lock.
    synchronized (((PendingCall) target).lock) {
      ((CompletionListener) ((PendingCall) target).listener).onComplete();
    }
  }

  /**
   * The pending flag is cleared first, so a rebind requested while this runs can be scheduled
   * again.
   */
  private void retryWhenAttached() {
    synchronized (this) {
      ((BindingHolder) target).pendingRebind = false;
    }
    // drop references that were already collected
    while (BindingHolder.referenceQueue.poll() != null) {
    }
    BindingHolder holder = (BindingHolder) target;
    // A detached root cannot bind now. The shared listener is removed before it is added so it is
    // registered only once, and the retry waits for the attach event.
    if (!holder.root.isAttachedToWindow()) {
      BindingHolder d = (BindingHolder) target;
      d.root.removeOnAttachStateChangeListener(BindingHolder.reattachListener);
      d = (BindingHolder) target;
      d.root.addOnAttachStateChangeListener(BindingHolder.reattachListener);
      return;
    }
    // If bindings are already executing, this is a re-entrant call, so it requests another pass
    // instead of nesting `executeBindings()`.
    if (holder.executingPending) {
      holder.requestRebind();
    } else if (holder.hasPendingBindings()) {
      holder.executingPending = true;
      holder.executeBindings();
      holder.executingPending = false;
    }
  }

  /**
   * This is a single-consumer loop. Only the first pass claims the queue, by bumping `runCount`
   * and setting `state` to 4. If another drainer already holds `state` 4, this call leaves at
   * once. Each poll happens under the queue lock, and an empty poll sets `state` back to 1 inside
   * that same lock. Tasks run outside the lock, so producers can keep enqueueing.
   */
  public void drainQueue() {
    boolean interrupted = false;
    boolean iAmRunning = false;
    try {
      while (true) {
        Runnable task = null;
        ArrayDeque queue = ((WrappedInsets) target).queue;
        synchronized (queue) {
          if (!iAmRunning) {
            if (((WrappedInsets) target).state == 4) {
              break;
            }
            ((WrappedInsets) target).runCount++;
            ((WrappedInsets) target).state = 4;
            iAmRunning = true;
          }
          task = (Runnable) ((WrappedInsets) target).queue.poll();
          if (task == null) {
            ((WrappedInsets) target).state = 1;
            break;
          }
        }
        // The interrupt flag is cleared before each task and remembered. The `finally` block
        // re-raises it for the caller once draining ends.
        interrupted |= Thread.interrupted();
        try {
          task.run();
        } catch (RuntimeException e) {
          // A failing task is logged and the loop moves on to the next one, so one bad runnable
          // does not stop the queue.
          ByteUtils.logError("SequentialExecutor", "Exception while executing runnable " + task, e);
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        // `wakeCount` is bumped when this worker starts; `startWorker` compares it with
        // `runningWorkers`. `nextTask()` may block in `wait()` on the runner, which releases the
        // monitor while waiting.
        TaskRunner runner = (TaskRunner) target;
        NamedTask task;
        synchronized (runner) {
          runner.wakeCount++;
          task = runner.nextTask();
        }
        if (task == null) {
          return;
        }
        Thread current = Thread.currentThread();
        // The thread is renamed to each task's name while it runs, and the original name is
        // restored on every exit path.
        String oldName = current.getName();
        while (true) {
          NamedTask running = task;
          try {
            current.setName(running.name);
            Logger logger = runner.logger;
            TaskQueue queue = running.queue;
            // `getClass()` here only forces a `NullPointerException` if the task has no queue.
            queue.getClass();
            boolean loggable = logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
              startNanos = System.nanoTime();
              com.bumptech.glide.d_2.c(logger, running, queue, "starting");
            } else {
              // -1 marks "not timed". It is never read when logging is off.
              startNanos = -1L;
            }
            long delayNanos;
            try {
              delayNanos = running.runOnce();
            } catch (Throwable t) {
              if (loggable) {
                com.bumptech.glide.d_2.c(logger, running, queue,
                    "failed a run in " + com.bumptech.glide.d_2.k(System.nanoTime() - startNanos));
              }
              throw t;
            }
            if (loggable) {
              com.bumptech.glide.d_2.c(logger, running, queue,
                  "finished run in " + com.bumptech.glide.d_2.k(System.nanoTime() - startNanos));
            }
            synchronized (runner) {
              // Passing `true` stops `finishTask` from starting a worker, because this thread
              // loops and takes the next task itself. A `delayNanos` other than -1 reschedules the
              // task.
              TaskRunner.finishTask(runner, running, delayNanos, true);
              task = runner.nextTask();
            }
          } catch (Throwable failure) {
            try {
              synchronized (runner) {
                // A delay of -1 means the failed task is not rescheduled. Passing `false` lets
                // `finishTask` start a replacement worker if the queue still holds tasks, since
                // this thread is exiting.
                TaskRunner.finishTask(runner, running, -1L, false);
              }
              // An interrupt ends this worker quietly with the flag restored. Any other failure is
              // rethrown to the executor.
              if (!(failure instanceof InterruptedException)) {
                throw failure;
              }
              Thread.currentThread().interrupt();
            } finally {
              current.setName(oldName);
            }
            return;
          }
          if (task == null) {
            current.setName(oldName);
            return;
          }
        }
      }
      case 1: {
        p_2 f = (p_2) target;
        f.V0.onDismiss(f.d1);
        return;
      }
      case 2: {
        a0_2 fragment = (a0_2) target;
        if (fragment.E0 != null) {
          fragment.i().getClass();
        }
        return;
      }
      case 3: {
        x0_2 fm = (x0_2) target;
        fm.x(true);
        return;
      }
      case 4: {
        com.bumptech.glide.n_2 n = (com.bumptech.glide.n_2) target;
        n.M.e(n);
        return;
      }
      case 5: {
        // This is one animation frame of auto-scrolling; each frame reposts this same dispatcher
        // until scrolling stops.
        AutoScroller launcher = (AutoScroller) target;
        AnimationOwner owner = launcher.scrollTarget;
        ScrollSettings settings = launcher.settings;
        if (!launcher.animating) return;
        if (launcher.needsReset) {
          launcher.needsReset = false;
          long now = AnimationUtils.currentAnimationTimeMillis();
          settings.startTime = now;
          settings.stopTime = -1L;
          settings.deltaTime = now;
          settings.stopValue = 0.5f;
        }
        // Scrolling stops once the ramp-down after `stopTime` has elapsed, or once the owner no
        // longer wants to animate.
        if (settings.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > settings.stopTime + settings.rampDownDuration || !launcher.shouldAnimate()) {
          launcher.animating = false;
          return;
        }
        if (launcher.needsCancel) {
          launcher.needsCancel = false;
          long uptime = SystemClock.uptimeMillis();
          // A single `ACTION_CANCEL` (action 3) is sent to the owner, so its ongoing touch
          // handling is abandoned before programmatic scrolling starts.
          MotionEvent cancel = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
          owner.onTouchEvent(cancel);
          cancel.recycle();
        }
        if (settings.deltaTime != 0L) {
          long time = AnimationUtils.currentAnimationTimeMillis();
          float easeOut = settings.valueAt(time);
          long duration = time - settings.deltaTime;
          settings.deltaTime = time;
          // The factor 4e−4e² is 0 at e=0 and e=1 and peaks at 1 when e=0.5. Example: e=0.5, 16 ms
          // elapsed, velocity 0.5 gives 16×1×0.5 = 8 pixels. The cast truncates toward zero.
          int dy = (int) (duration * (easeOut * 4.0f + -4.0f * easeOut * easeOut) * settings.velocity);
          launcher.listView.scrollListBy(dy);
          WeakHashMap viewMap = ViewTagCache.viewMap;
          owner.postOnAnimation(this);
        } else {
          // A `deltaTime` of 0 means start-up never set the clock, so no elapsed time can be
          // computed.
          Failures.illegalState("Cannot compute scroll delta before calling start()");
        }
        return;
      }
      case 6: {
        // This loop never returns. It blocks in `remove()` until a reference is enqueued, then
        // hands it to `cleanup`.
        BottomSheetDialogHelper helper = (BottomSheetDialogHelper) target;
        while (true) {
          try {
            while (true) {
              java.lang.ref.Reference poll = ((ReferenceQueue) helper.queue).remove();
              helper.cleanup((TrackedReference) poll);
            }
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        }
      }
      case 7: {
        Internals wrapper = (Internals) target;
        Window.Callback callback = wrapper.windowCallback;
        Menu menu = wrapper.getMenu();
        // Dispatching is suspended while the menu is cleared and refilled. The `finally` block
        // resumes it even if a callback throws.
        DispatchingMenu mp = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
        if (mp != null) {
          mp.stopDispatching();
        }
        try {
          menu.clear();
          // If either the create or the prepare callback returns false, the menu is cleared again
          // so no partly built menu stays.
          if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
            menu.clear();
          }
        } finally {
          if (mp != null) {
            mp.startDispatching();
          }
        }
        return;
      }
      case 8: {
        RpcRequest request = (RpcRequest) target;
        IOException e = new IOException("TIMEOUT");
        if (request.setException(e)) {
          Log.w("Rpc", "No response");
        }
        return;
      }
      case 9: {
        StateContainerDrawable s = (StateContainerDrawable) target;
        s.animate(true);
        s.invalidateSelf();
        return;
      }
      case 10: {
        BottomSheetDialogHelper helper = (BottomSheetDialogHelper) target;
        PendingCallback callback = (PendingCallback) helper.callback;
        // `getAndSet(null)` claims the pending value atomically, so only one caller removes the
        // callback from the handler.
        if (callback.pending.getAndSet(null) != null) {
          ((Handler) helper.handler).removeCallbacks(callback);
        }
        return;
      }
      case 11: {
        runAndReset();
        return;
      }
      case 12: {
        CancellableTask adapter = (CancellableTask) target;
        adapter.cancel(true);
        return;
      }
      case 13: {
        CallbackHolder holder = (CallbackHolder) target;
        holder.listener = null;
        holder.target = null;
        return;
      }
      case 14: {
        ListItem item = (ListItem) target;
        // The `scheduled` flag is cleared before updating, so `update()` or later calls can
        // schedule the item again.
        item.scheduled = false;
        item.update();
        return;
      }
      case 15: {
        ConnectionListener listener = (ConnectionListener) target;
        listener.refresh();
        return;
      }
      case 16: {
        AnimationDispatcher dispatcher = (AnimationDispatcher) target;
        ApiLevels e = ((ConnectionListener) dispatcher.target).client;
        e.disconnect(e.getClass().getName().concat(" disconnecting because it was signed out."));
        return;
      }
      case 17: {
        ApiConnection client = (ApiConnection) target;
        client.listener.deliver(new ConnectResult(4, null, null));
        return;
      }
      case 18: {
        releaseWakeLockOnTimeout();
        return;
      }
      case 19: {
        flushPending();
        return;
      }
      case 20: {
        AnimationOwner owner = (AnimationOwner) target;
        owner.hoverRunnable = null;
        owner.drawableStateChanged();
        return;
      }
      case 21: {
        SearchView.SearchAutoComplete ac = (SearchView.SearchAutoComplete) target;
        // The keyboard is shown only while `e0` is set. Resetting it makes each request fire once.
        if (ac.e0) {
          ((InputMethodManager) ac.getContext().getSystemService("input_method")).showSoftInput(ac, 0);
          ac.e0 = false;
        }
        return;
      }
      case 22: {
        Toolbar toolbar = (Toolbar) target;
        toolbar.u();
        return;
      }
      case 23: {
        DragHelper helper = (DragHelper) target;
        helper.setDragState(0);
        return;
      }
      case 24: {
        retryWhenAttached();
        return;
      }
      case 25: {
        ScrollbarFader helper = (ScrollbarFader) target;
        ValueAnimator animator = helper.fadeAnimator;
        int status = helper.animationState;
        // Only states 1 and 2 proceed, and state 1 first cancels the running animator. Example:
        // cancelled at 0.7, the value then animates 0.7→0 over 500 ms, with the state set to 3.
        if (status != 1) {
          if (status != 2) return;
        } else {
          animator.cancel();
        }
        helper.animationState = 3;
        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
        animator.setDuration(500);
        animator.start();
        return;
      }
      case 26: {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) target;
        manager.E0();
        return;
      }
      case 27: {
        TextInputLayout layout = (TextInputLayout) target;
        View endView = layout.M.f0;
        endView.performClick();
        // Jumping drawables right after the click skips their state-change transition.
        endView.jumpDrawablesToCurrentState();
        return;
      }
    }
    SettleTracker dragEdge = (SettleTracker) target;
    // `posted` is cleared first so the settle step can be posted again. If the drag helper is
    // still settling, settling continues toward `targetState`. Otherwise, when `N` is 2,
    // `targetState` is passed to `I`.
    dragEdge.posted = false;
    BottomSheetBehavior behavior = (BottomSheetBehavior) dragEdge.behavior;
    DragHelper dragHelper = behavior.O;
    if (dragHelper != null && dragHelper.continueSettling()) {
      dragEdge.continueSettling(dragEdge.targetState);
    } else if (behavior.N == 2) {
      behavior.I(dragEdge.targetState);
    }
  }
}
