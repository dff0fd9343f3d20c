/*
 * Click listener that closes the prayer-schedule fragment's bottom sheet dialog.
 */
package app.adapters;

import android.view.View;

import app.dialog.BottomSheetDialogHelper;

import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
   public final JadwalSholatFragment fragment;
   /**
    * Every mode takes the same action. The geocoding error path in PrayerScheduleCallback passes
    * 1.
    */
   public final int mode;

   public DismissClickListener(JadwalSholatFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      BottomSheetDialogHelper bottomSheetDialog;
      // Both branches dismiss the same sheet, so any mode value behaves the same.
      switch (this.mode) {
      case 0:
         bottomSheetDialog = this.fragment.bottomSheetDialog;
         // A click that arrives before the fragment has assigned bottomSheetDialog raises an
         // uninitialized-property exception rather than being ignored.
         if (bottomSheetDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
         }

         bottomSheetDialog.dismiss();
         return;
      default:
         bottomSheetDialog = this.fragment.bottomSheetDialog;
         if (bottomSheetDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
         }

         bottomSheetDialog.dismiss();
         return;
      }
   }
}
