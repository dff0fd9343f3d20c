package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.compat.DialogUtils;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import app.permissions.PermissionCompat;
import app.result.ResultCallback;
*/

import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a permission result; mode 0 is the alarm permission, any other mode the location
 * permission.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
   public final JadwalSholatFragment fragment;
   public final int mode;

   public PermissionResultCallback(JadwalSholatFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Unboxing a null result throws NullPointerException.
      Boolean granted = (Boolean) result;
      switch (this.mode) {
      case 0:
         if (!granted) {
            FragmentActivity activity = this.fragment.requireActivity();
            // From API 31 exact alarms are granted on the system settings page for this app;
            // older levels ask for SET_ALARM with request code 144.
            if (Build.VERSION.SDK_INT >= 31) {
               activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.getPackageName())));
            } else {
               ActivityCompat.requestPermissions(activity, new String[]{"com.android.alarm.permission.SET_ALARM"}, 144);
            }
         }
         return;
      default:
         if (granted) {
            JadwalSholatFragment fragment = this.fragment;
            DialogUtils dialogUtils = fragment.dialogUtils;
            if (dialogUtils == null) {
               Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
               throw null;
            }

            // On grant, the prompt dialog is closed before the location fetch starts; a denial
            // only logs.
            dialogUtils.dismiss();
            fragment.fetchLastLocation();
         } else {
            Log.d("ANJAY", "checkPermissionLocation: ditolak");
         }
         return;
      }
   }
}
