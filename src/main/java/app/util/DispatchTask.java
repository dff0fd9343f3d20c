package app.util;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;




import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;


import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;


import org.json.JSONObject;

import receipt.PrinterDialog;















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
                    return;
                }
                case 4: {
                    return;
                }
                case 5: {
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
                    return;
                }
                case 9: {
                    return;
                }
                case 10: {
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
                        // skips closing the socket. An IOException from close() propagates from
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
                    }
                    return;
                }
                case 16: {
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
                    return;
                }
                case 20: {
                    Activity act = (Activity) target;
                    ActivityCompat.recreate(act);
                    return;
                }
                case 21: {
                    return;
                }
                case 22: {
                    return;
                }
                case 23: {
                    return;
                }
                case 24: {
                    return;
                }
                case 25: {
                    return;
                }
                case 26: {
                    return;
                }
                case 27: {
                    return;
                }
                case 28: {
                    return;
                }
                default: {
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
