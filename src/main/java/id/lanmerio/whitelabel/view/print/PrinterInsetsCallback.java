/*
 * Serves as both a window-insets listener and an activity-result callback for `PrinterActivity`.
 * Insets always go to the status-bar handler. Results are routed by `type` to one of two
 * `ReceiptActivity` handlers.
 */
package id.lanmerio.whitelabel.view.print;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import receipt.ReceiptActivity;

public final class PrinterInsetsCallback
   implements OnApplyWindowInsetsListener,
   ActivityResultCallback {
   // Selects which result handler this instance runs.
   public final int type;
   public final PrinterActivity activity;

   public PrinterInsetsCallback(PrinterActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Ignores `type`: every instance forwards insets to the status-bar handler and returns the
      // insets that handler produces.
      return PrinterActivity.onStatusBarInsetsApplied(this.activity, view, insets);
   }

   @Override
   public void onActivityResult(Object result) {
      // Type 1 needs a launcher whose contract yields an `ActivityResult`. Every other type needs
      // a contract that yields a `Boolean`, which is unboxed and passed on as the granted flag. A
      // mismatched contract throws `ClassCastException` here.
      switch(this.type) {
      case 1:
         ReceiptActivity.onPrintResult(this.activity, (ActivityResult)result);
         return;
      default:
         boolean granted = ((Boolean)result).booleanValue();
         ReceiptActivity.showGpsPermissionDialog(this.activity, granted);
      }
   }
}
