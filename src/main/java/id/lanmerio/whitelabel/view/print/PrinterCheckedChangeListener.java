/*
 * Routes a checkbox or chip toggle to a `PrinterActivity` handler, with `type` choosing the
 * handler the instance runs.
 */
package id.lanmerio.whitelabel.view.print;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class PrinterCheckedChangeListener
   implements CompoundButton.OnCheckedChangeListener {
   // Selects which listener body this instance runs.
   public final int type;
   public final KeyEvent.Callback target;

   public PrinterCheckedChangeListener(KeyEvent.Callback target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // Type 0 casts `target` to `PrinterActivity`, so an instance of that type must be built with
      // a `PrinterActivity`; any other target throws `ClassCastException` on the first toggle.
      switch(this.type) {
      case 0:
         PrinterActivity.onBoldCheckedChanged((PrinterActivity)this.target, button, checked);
         return;
      default:
         CompoundButton.OnCheckedChangeListener listener = null;
         if (listener != null) {
            listener.onCheckedChanged(button, checked);
            return;
         }

      }
   }
}
