/*
 * Adapts two activity handlers to a Kotlin one-argument function, so one class can serve as
 * several callbacks chosen by `type`.
 */
package id.lanmerio.whitelabel.view.print;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import receipt.ReceiptActivity;

public final class PrinterCallback
   implements Function1 {
   // Selects which callback body this instance runs.
   public final int type;
   public final PrinterActivity activity;

   public PrinterCallback(PrinterActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // Type 0 casts the value to `DataPrint` and returns whatever the activity's handler returns.
      // Every other type casts the value to `Boolean`, ignores it, dismisses the info dialog and
      // returns `Unit`. A value of the wrong class throws `ClassCastException`.
      switch(this.type) {
      case 0:
         return PrinterActivity.onDataPrintLoaded(this.activity, (DataPrint)value);
      default:
         ((Boolean)value).booleanValue();
         ReceiptActivity.dismissInfoDialog(this.activity);
         return Unit.INSTANCE;
      }
   }
}
