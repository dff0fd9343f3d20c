/*
 * Serves PurchaseActivity as both an activity-result callback and a window-insets listener, with
 * kind choosing which result it handles. Kind 0 reacts to a returned screen by reloading the
 * session and navigating to the account destination. Kind 1 receives the contacts permission
 * answer and launches contactPickerLauncher. Any other kind receives the picked contact, reads its
 * phone number through the ContentResolver and posts it to phoneInput, or launches
 * contactsPermissionLauncher when READ_CONTACTS is missing. The insets path pads the view around
 * the display cutout.
 */
package app.purchase;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import com.google.android.material.snackbar.Snackbar;

import androidx.navigation.NavController;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

public final class PurchaseActivityCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {

    /**
     * 0 takes an ActivityResult from a launched screen, 1 a Boolean permission answer and any
     * other value an ActivityResult from the contact pick. o is cast to match, so a wrong kind
     * throws ClassCastException.
     */
    public final int kind;

    public final PurchaseActivity activity;

    public PurchaseActivityCallback(PurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) o;
                // -1 is Activity.RESULT_OK; any other code, including a cancel, is ignored.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    int menu = 0;
                    if (data != null) {
                        // A missing data intent or extra leaves menu at 0, which matches no
                        // resource id, so nothing happens.
                        menu = data.getIntExtra("menu", 0);
                    }

                    if (menu == R.id.accountFragment) {
                        // Reloads the session first, then navigates; a null NavController skips
                        // only the navigation.
                        this.activity.getAuthViewModel().loadSession(this.activity);
                        NavController navigator = activity.binding;
                        if (navigator != null) {
                            navigator.navigate(menu, null, null);
                        }
                    }
                }
                return;
            }
            case 1: {
                boolean isGranted = (Boolean) o;
                if (isGranted) {
                    // Izin diberikan, mulai ActivityResultLauncher untuk memilih kontak
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    );
                    // If contactPickerLauncher is unassigned, nothing is launched and no message
                    // appears.
                    ActivityResultLauncher launcher = activity.getViewModel().contactPickerLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                } else {
                    // Izin ditolak, tampilkan pesan
                    Snackbar.make(activity.findViewById(R.id.root), "Berikan izin Kontak Agar Daftar Kontak bisa muncul!", Snackbar.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    // The returned intent is stored on the activity even when permission is
                    // missing and no number is read.
                    this.activity.intent = result.getData();
                    if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        if (activity.intent != null) {
                            Uri contactUri = activity.intent.getData();
                            if (contactUri != null) {
                                // Only _ID and HAS_PHONE_NUMBER are read from this row.
                                String[] projection = new String[]{
                                        ContactsContract.Contacts._ID,
                                        ContactsContract.Contacts.DISPLAY_NAME,
                                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                                };
                                // Any exception in the lookup is swallowed, leaving phoneInput
                                // unchanged.
                                try {
                                    ContentResolver contentResolver = activity.getContentResolver();
                                    Cursor cursor = contentResolver.query(contactUri, projection, (String) null, (String[]) null, (String) null);
                                    if (cursor != null) {
                                        if (cursor.moveToFirst()) {
                                            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                            String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                            // HAS_PHONE_NUMBER comes back as text and is parsed:
                                            // "0" skips the phone lookup, and null or non-numeric
                                            // text throws into the catch below.
                                            if (Integer.parseInt(hasNumber) > 0) {
                                                // Looks up the phone row whose _id equals the id
                                                // read above and uses only the first match.
                                                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, (String) "_id = ?", (String[]) (new String[]{id}), (String) null);
                                                if (phoneCursor != null) {
                                                    if (phoneCursor.moveToFirst()) {
                                                        String numberResult = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                                        // Strips plus signs, spaces and hyphens, e.g. "+1
                                                        // 555-0100" becomes "15550100"; other characters
                                                        // such as parentheses stay.
                                                        numberResult = StringsKt.replace(StringsKt.replace(StringsKt.replace(numberResult, "+", "", false), " ", "", false), "-", "", false);
                                                        // postValue delivers the number to observers on the
                                                        // main thread later, not at once.
                                                        activity.getViewModel().phoneInput.postValue(numberResult);
                                                    }

                                                    phoneCursor.close();
                                                }
                                            }
                                        }

                                        cursor.close();
                                    }
                                } catch (Exception ignored) {}
                            }
                        }
                    } else if (!this.activity.flagInitialized) {
                        // Set before launching, so the first missing permission asks through
                        // contactsPermissionLauncher and every later one opens the app's settings
                        // page instead.
                        this.activity.flagInitialized = true;
                        ActivityResultLauncher launcher = activity.getViewModel().contactsPermissionLauncher;
                        if (launcher != null) {
                            launcher.launch(Manifest.permission.READ_CONTACTS);
                        }
                    } else {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        );
                        // The package URI points the details screen at this app.
                        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                        this.activity.startActivity(intent);
                    }
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 128 selects the display cutout insets
        Insets cutout = insets.getInsets(128);
        // _16dp is read as a pixel size and the cutout's bottom is added, e.g. 48 px plus a 24 px
        // cutout gives 72 px of bottom padding.
        int bottomPadding = this.activity.getResources().getDimensionPixelSize(R.dimen._16dp) + cutout.bottom;
        // bottomInset receives the cutout's top; the status bar sizing below reads it.
        this.activity.bottomInset = cutout.top;
        if (Build.VERSION.SDK_INT >= 35) {
            View layout = this.activity.rootLayout;
            layout.setFitsSystemWindows(true);
            // Subtracts 16 raw pixels, not dp: a cutout top of 96 px gives an 80 px status bar
            // view.
            int statusBarHeight = this.activity.bottomInset - 16;
            ViewGroup.LayoutParams layoutParams = this.activity.statusBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            this.activity.statusBarView.setLayoutParams(layoutParams);
            this.activity.statusBarView.setVisibility(View.VISIBLE);
        }

        view.setPadding(cutout.left, 0, cutout.right, bottomPadding);
        // CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
