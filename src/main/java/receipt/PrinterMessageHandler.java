/*
 * Callback for PrinterDialog's main-looper handler: it shows a short "DeviceConnected" toast for
 * every message, whatever its content, and reports the message as handled.
 */
package receipt;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import id.lanmerio.whitelabel.view.print.PrinterActivity;

public final class PrinterMessageHandler implements Handler.Callback {

    public final PrinterActivity activity;

    public PrinterMessageHandler(PrinterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // getClass only forces a null check, so a null message throws here.
        message.getClass();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "DeviceConnected", 0).show();
        return true;
    }
}
