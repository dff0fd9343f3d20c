package app.util;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
*/
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.PreferenceWriter;
*/
import androidx.lifecycle.ProcessLifecycleOwner;

/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import core.BottomSheetDialogHelper;
import core.PendingResource;
import core.PreviewUseCase;
import core.RequestHolder;
import core.ResourceHolder;
*/



import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;


import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Collection;
*/

import org.json.JSONObject;

import receipt.PrinterDialog;


/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import observers.ObserverMap;
import observers.Releasable;
import observers.Scheduler;
import observers.Session;
*/

/* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
import camera.CameraController;
import app.camera.ClientRequest;
import camera.StateHolder;
*/












/**
 * Runs one action chosen by kind on a target of the matching type. Any Throwable from an action,
 * checked or not, leaves run() unchanged.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the deque as one string. For example, values "a","b" with separator "," store "a,b,".
     * An empty deque stores "". The lock keeps the deque from changing during the loop, and
     * commit() writes before returning.
     */
    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
    private void saveToPreferences() {
        PreferenceWriter writer = (PreferenceWriter) this.target;
        synchronized ((ArrayDeque) writer.values) {
            SharedPreferences.Editor editor = ((SharedPreferences) writer.preferences).edit();
            String key = (String) writer.key;
            // every entry is followed by the separator
            StringBuilder builder = new StringBuilder();
            for (String item : (ArrayDeque<String>) writer.values) {
                builder.append(item);
                builder.append((String) writer.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

*/
    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    Camera2CameraControl ctrl = (Camera2CameraControl) target;
                    // Runs after the session update ends, even on failure, and completes the
                    // waiting caller with null. Clearing it keeps a later deactivation or update
                    // from failing an already completed caller.
                    CallbackToFutureAdapter.Completer closeCompleter = ctrl.pendingCompleter;
                    if (closeCompleter != null) {
                        closeCompleter.set(null);
                        ctrl.pendingCompleter = null;
                    }
                    return;
                }
                case 1: {
                    ProcessLifecycleOwner disp = (ProcessLifecycleOwner) target;
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    LifecycleRegistry reg = disp.registry;
                    // A counter of 0 means no activity is resumed, or started.
                    if (disp.resumedCounter == 0) {
                        disp.pauseSent = true;
                        reg.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP is sent only after ON_PAUSE, which keeps the lifecycle events in
                    // order.
                    if (disp.startedCounter == 0 && disp.pauseSent) {
                        reg.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        disp.stopSent = true;
                    }
*/
                    disp.dispatchPauseIfNeeded$lifecycle_process_release();
                    disp.dispatchStopIfNeeded$lifecycle_process_release();
                    return;
                }
                case 2: {
                    Runnable work = (Runnable) target;
                    // Lower values mean higher priority. The new priority is not restored after
                    // work runs.
                    android.os.Process.setThreadPriority(-3);
                    work.run();
                    return;
                }
                case 3: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    ResourceHolder holder = (ResourceHolder) target;
                    // Under the lock, the queued resource is detached before it is released, so it
                    // is released at most once.
                    synchronized (holder.lock) {
                        holder.currentResource = null;
                        PendingResource next = holder.queuedResource;
                        if (next != null) {
                            holder.queuedResource = null;
                            holder.release(next);
                        }
                    }
*/
                    return;
                }
                case 4: {
                    return;
                }
                case 5: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    PendingRunnable pending = (PendingRunnable) target;
                    Runnable action = pending.runnable;
                    if (action != null) {
                        action.run();
                        // Cleared after running so the action runs once. If it throws, it stays
                        // set.
                        pending.runnable = null;
                    }
*/
                    return;
                }
                case 6: {
                    return;
                }
                case 7: {
                    View view = (View) target;
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(InputMethodManager.class);
                    // 1 is InputMethodManager.SHOW_IMPLICIT.
                    imm.showSoftInput(view, 1);
                    return;
                }
                case 8: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    RequestHolder holder = (RequestHolder) target;
                    ImageRequest img = (ImageRequest) ((ClientRequest) holder.request).target;
                    // A null request does nothing. Otherwise it is marked done only if not already
                    // cancelled or done.
                    if (img != null) {
                        RequestState state = img.state;
                        com.bumptech.glide.ThreadChecks.checkMainThread();
                        if (!state.cancelled && !state.done) {
                            state.done = true;
                        }
                    }
*/
                    return;
                }
                case 9: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    StateHolder holder = (StateHolder) target;
                    // Reopens the camera only in state 4 or 5.
                    if (holder.controller.state == 4 || holder.controller.state == 5) {
                        holder.controller.tryOpenCamera(false);
                    }
*/
                    return;
                }
                case 10: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    ComponentHolder holder = (ComponentHolder) target;
                    // Releases only in state 10. Any other state leaves the controller untouched.
                    if (((CameraController) holder.target).state == 10) {
                        ((CameraController) holder.target).release();
                    }
*/
                    return;
                }
                case 11: {
                    ((java.util.concurrent.Future) target).cancel(true);
                    return;
                }
                case 12: {
                    AccountFragment frag = (AccountFragment) target;
                    if (frag.logoutButton != null) {
                        // 0 is View.VISIBLE.
                        frag.logoutButton.setVisibility(0);
                    }
                    return;
                }
                case 13: {
                    PurchaseOmniFragment frag = (PurchaseOmniFragment) target;
                    String color = frag.primaryColor;
                    String lightColor = frag.primaryColorLight;
                    // Both colour strings are inserted into the stylesheet as they are.
                    String css = ".omni-list-page .carousel .slick-dots li.slick-active button { "
                            + "background: " + color + "!important; }\n"
                            + ".omni-list-page .mat-tab-header .mat-tab-list .mat-tab-labels .mat-tab-label-active { color: " + color + "!important;border-color: " + color
                            + "!important; }\n.omni-list-page .mat-tab-header .mat-ink-bar { background-color: " + color
                            + "!important; }\n.omni-list-page .mat-tab-header .mat-tab-list .mat-tab-labels .mat-tab-label-active svg path { "
                            + "fill: " + color + "!important; }\n.btn-omni {"
                            + "background:" + color + "!important; background-color: " + color + "!important}\n"
                            + "div>div.flex.flex-row.justify-center.items-start.mb-1 > div.font-poppins-bold { color: " + color + "!important }\n"
                            + ".package-price-secondaryRed, .text-secondary-tselRed { color: " + color + "!important }\n"
                            + ".omni-list-page .capsule-category-wrapper .package-name-wrapper.active { border-color:" + color
                            + "!important; color:" + color + "!important; background:" + lightColor + "!important; }";
                    // the phone number is written as an escaped string literal
                    String script = "var inputElement = document.querySelector('input[formcontrolname=\"msisdn\"]');"
                            + "inputElement.value = " + JSONObject.quote(String.valueOf(frag.phoneNumber)) + ";"
                            + "inputElement.dispatchEvent(new Event('input', { bubbles: true }));"
                            + "var style = document.createElement('style');"
                            + "style.innerHTML = `" + css + "`;document.body.appendChild(style);";
                    // With no WebView nothing runs, not even the phone number fill. A null
                    // phoneNumber is written as the text "null".
                    WebView web = frag.webView;
                    if (web != null) {
                        web.evaluateJavascript(script, null);
                    }
                    return;
                }
                case 14: {
                    WebView web = (WebView) target;
                    // Loading is stopped before going back. A null WebView does nothing.
                    if (web != null) {
                        web.stopLoading();
                    }
                    if (web != null) {
                        web.goBack();
                    }
                    return;
                }
                case 15: {
                    PrinterDialog dlg = (PrinterDialog) target;
                    try {
                        // An unregistered receiver makes this throw IllegalArgumentException. That
                        // is caught below, which closes the socket too. An IOException from close() propagates from
                        // run().
                        dlg.getContext().unregisterReceiver(dlg.discoveryReceiver);
                        BluetoothSocket socket = dlg.socket;
                        if (socket != null && socket.isConnected()) {
                            BluetoothSocket current = dlg.socket;
                            if (current != null) {
                                current.close();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        BluetoothSocket socket = dlg.socket;
                        if (socket != null && socket.isConnected()) {
                            socket.close();
                        }
                    }
                    return;
                }
                case 16: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    LauncherHolder holder = (LauncherHolder) target;
                    // Always reports the error. No launch is attempted here.
                    Deferred result = holder.getCallback();
                    LaunchException err = new LaunchException(
                            "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4);
                    ((ResultCallback) result).onError(err);
*/
                    return;
                }
                case 17: {
                    return;
                }
                case 18: {
                    ((kotlinx.coroutines.DisposableHandle) target).dispose();
                    return;
                }
                case 19: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    SideSheetSettler ev = (SideSheetSettler) target;
                    ev.flag = false;
                    SideSheetBehavior beh = (SideSheetBehavior) ev.view;
                    DragHelper dragHelper = beh.viewDragHelper;
                    // While the drag helper is still moving, settle is called again with the same
                    // target state. Otherwise a behavior still in state 2 is set straight to the
                    // target.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        ev.settle(ev.state);
                    } else if (beh.state == 2) {
                        beh.setStateInternal(ev.state);
                    }
*/
                    return;
                }
                case 20: {
                    Activity act = (Activity) target;
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    if (!act.isFinishing()) {
                        Handler h = ActivityRecreator.handler;
                        Method transaction = ActivityRecreator.transactMethod;
                        int sdk = Build.VERSION.SDK_INT;
                        // API 28 and up recreate directly. Below that, a reflective path is used
                        // only when its methods were found, and API 26 and 27 also need the
                        // transaction method.
                        if (sdk >= 28) {
                            act.recreate();
                        } else {
                            if ((sdk != 26 && sdk != 27 || transaction != null)
                                    && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopCompatMethod != null)) {
                                try {
                                    Object token = ActivityRecreator.tokenField.get(act);
                                    if (token != null) {
                                        Object transactor = ActivityRecreator.mainThreadField.get(act);
                                        if (transactor != null) {
                                            Application app = act.getApplication();
                                            LifecycleCallbacks cb = new LifecycleCallbacks(act);
                                            // Callbacks are registered before the transaction. The
                                            // posted cleanup in finally runs even if invoke
                                            // throws.
                                            app.registerActivityLifecycleCallbacks(cb);
                                            h.post(new ActionRunnable(19, cb, token));
                                            boolean nonTransaction = sdk == 26 || sdk == 27;
                                            try {
                                                if (nonTransaction) {
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    args[4] = Boolean.FALSE;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = Boolean.FALSE;
                                                    args[8] = Boolean.FALSE;
                                                    // Takes nine arguments in this fixed order.
                                                    transaction.invoke(transactor, args);
                                                } else {
                                                    act.recreate();
                                                }
                                            } finally {
                                                h.post(new ActionRunnable(20, app, cb));
                                            }
                                            // Returning here skips the fallback recreate below.
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // Reached when any lookup is missing or null, or when the reflective
                            // path throws. It then recreates normally.
                            act.recreate();
                        }
                    }
*/
                    ActivityCompat.recreate(act);
                    return;
                }
                case 21: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    Scheduler sched = (Scheduler) target;
                    // started is set before dispatch runs.
                    sched.started = true;
                    sched.dispatch();
*/
                    return;
                }
                case 22: {
                    return;
                }
                case 23: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    AbstractMap holder = (ObserverMap) ((BottomSheetDialogHelper) target).values;
                    if (holder != null) {
                        // A null map does nothing. Each value is released once per run.
                        for (Releasable releasable : (Collection<Releasable>) holder.values()) {
                            releasable.release();
                        }
                    }
*/
                    return;
                }
                case 24: {
                    return;
                }
                case 25: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    ServiceIntent ev = (ServiceIntent) target;
                    StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                    sb.append(ev.intent.getAction());
                    sb.append(" finishing.");
                    Log.w("FirebaseMessaging", sb.toString());
                    // Completes the task with null after logging the timeout, so waiters are not
                    // left pending.
                    ev.taskSource.setResult(null);
*/
                    return;
                }
                case 26: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    Batch b = (Batch) target;
                    // Set before flush() runs.
                    b.flushRequested = true;
                    b.flush();
*/
                    return;
                }
                case 27: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    AbstractMap holder = (ObserverMap) ((PreferenceWriter) target).values;
                    if (holder != null) {
                        for (Releasable releasable : (Collection<Releasable>) holder.values()) {
                            releasable.release();
                        }
                    }
*/
                    return;
                }
                case 28: {
                    return;
                }
                default: {
                    /* Left out: library-internal code (R8-merged AndroidX/Material internals) with no public API; kept from the first commit.
                    Dropdown dropdown = (Dropdown) target;
                    boolean visible = dropdown.textView.isPopupShowing();
                    // Keeps the icon's checked state equal to whether the popup is open.
                    // wasShowing records the same value.
                    dropdown.setEndIconChecked(visible);
                    dropdown.wasShowing = visible;
*/
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw here only ends the method's flow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged from run()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
