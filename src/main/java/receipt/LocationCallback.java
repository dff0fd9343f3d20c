/*
 * A one-argument Kotlin callback taking a Boolean that handles the GPS prompt in ReceiptActivity.
 * In mode 0, true dismisses any shown info dialog and opens the system location settings. False
 * instead builds and shows a warning dialog whose callback is a mode-1 instance of this class.
 * Mode 1 opens the settings only on true. Both modes return Unit.
 */
package receipt;

import android.app.Dialog;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;

import app.payment.PaymentHelper;

public final class LocationCallback implements Function1 {

    // 0: handle the GPS state check, other: handle the confirmation of the warning dialog
    public final int mode;
    public final ReceiptActivity activity;

    public LocationCallback(ReceiptActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object activity) {
        int i = this.mode;
        // The argument must be a Boolean; null or any other type throws here.
        boolean enabled = ((Boolean) activity).booleanValue();
        switch (i) {
            case 0: {
                ReceiptActivity host = this.activity;
                if (enabled) {
                    AppCompatDialog current = host.infoDialog;
                    if (current != null) {
                        current.dismiss();
                    }

                    host.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return Unit.INSTANCE;
                }
                // Passing a new mode-1 instance routes the warning dialog's answer back into the
                // default branch below.
                host.infoDialog = PaymentHelper.createErrorDialog(host, "Peringatan", "GPS Tidak aktif. Beberapa Perangkat android tidak mengaktifkan GPS menimbulkan perangkat bluetooth tidak tampil", new LocationCallback(host, 1));
                Dialog dialog = host.infoDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
            default:
                // A false argument leaves both the dialog and the settings untouched.
                if (enabled) {
                    ReceiptActivity host = this.activity;
                    AppCompatDialog current = host.infoDialog;
                    if (current != null) {
                        current.dismiss();
                    }
                    host.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                return Unit.INSTANCE;
        }
    }
}
