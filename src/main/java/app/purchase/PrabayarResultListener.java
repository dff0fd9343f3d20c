/*
 * Routes results from two sources into the prepaid purchase fragment. As a FragmentResultListener,
 * action 1 stores the returned voucher list on the fragment and refreshes its display. Any other
 * action copies "nilai_awal" into the first destination field, or "nilai_akhir" into the second.
 * As an ActivityResultCallback, it ignores the action code and copies the "value" extra of a
 * successful result into the destination field.
 */
package app.purchase;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentResultListener;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PrabayarResultListener implements ActivityResultCallback, FragmentResultListener {
    public final PurchasePrabayarFragment fragment;
    public final int action;

    public PrabayarResultListener(PurchasePrabayarFragment purchasePrabayarFragment, int i) {
        this.action = i;
        this.fragment = purchasePrabayarFragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ArrayList voucherList;
        switch (this.action) {
            case 1:
                // API 33 added the typed getParcelableArrayList overload; older releases use the
                // untyped one.
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    voucherList = bundle.getParcelableArrayList("data_voucher", Voucher.class);
                    // On API 33 and later a missing key makes getClass throw NullPointerException,
                    // while the older path below substitutes an empty list.
                    voucherList.getClass();
                } else {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList("data_voucher");
                    if (parcelableArrayList == null) {
                        parcelableArrayList = new ArrayList();
                    }
                    voucherList = parcelableArrayList;
                }
                PurchasePrabayarFragment voucherFragment = fragment;
                // The list is stored before the display update, so a later purchase reads the same
                // vouchers that are shown.
                voucherFragment.vouchers = voucherList;
                voucherFragment.updateVoucherDisplay(voucherList);
                return;
            default:
                String string = bundle.getString("nilai_awal");
                PurchasePrabayarFragment rangeFragment = fragment;
                // A non-empty "nilai_awal" wins, and only the first field is set. Example:
                // {"nilai_awal":"08","nilai_akhir":"09"} sets only the first field;
                // {"nilai_awal":"","nilai_akhir":"09"} sets the second field to "09", and a
                // missing "nilai_akhir" passes null to setText.
                if (string != null && string.length() > 0) {
                    TextView destinationNumber = rangeFragment.destinationNumber;
                    if (destinationNumber != null) {
                        destinationNumber.setText(bundle.getString("nilai_awal"));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                        throw null;
                    }
                }
                TextView destinationNumberSecond = rangeFragment.destinationNumberSecond;
                if (destinationNumberSecond != null) {
                    destinationNumberSecond.setText(bundle.getString("nilai_akhir"));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationNumberSecond");
                    throw null;
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        String stringExtra;
        ActivityResult result = (ActivityResult) obj;
        int i = result.getResultCode();
        // -1 is Activity.RESULT_OK; cancelled results leave the field untouched.
        if (i == -1) {
            Intent intent = result.getData();
            // A missing Intent or "value" extra becomes an empty string, so the field is cleared
            // rather than left as it was.
            if (intent == null || (stringExtra = intent.getStringExtra("value")) == null) {
                stringExtra = "";
            }
            TextView destinationNumber = fragment.destinationNumber;
            if (destinationNumber != null) {
                destinationNumber.setText(stringExtra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                throw null;
            }
        }
    }
}
