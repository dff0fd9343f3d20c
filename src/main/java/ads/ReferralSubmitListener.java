package ads;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpInputEditText;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import me.StringsKt;
*/
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import oe.CoroutineUtilsKt;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import u9.ProgressDialog2;
*/
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click handler for saving a referral code; it validates the trimmed input and starts the save in
 * the fragment's lifecycle scope.
 */
public final class ReferralSubmitListener implements View.OnClickListener {
    public final TextInputEditText referralInput;
    public final MaterialButton saveButton;
    public final DownlineCustomerFragment fragment;
    public final CpInputEditText referralField;
    public final BottomSheetDialog progressDialog;

    public ReferralSubmitListener(
            TextInputEditText textInputEditText,
            CpInputEditText cpInputEditText,
            DownlineCustomerFragment downlineCustomerFragment,
            MaterialButton materialButton,
            BottomSheetDialog progressDialog2
    ) {
        this.referralInput = textInputEditText;
        this.referralField = cpInputEditText;
        this.fragment = downlineCustomerFragment;
        this.saveButton = materialButton;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.referralInput;
        // A null field yields the text "null" through String.valueOf, which is non-empty and so
        // goes on to be submitted.
        String code = StringsKt.trim(String.valueOf(textInputEditText != null ? textInputEditText.getText() : null)).toString();
        // Only a non-blank code reaches the save; whitespace-only input is trimmed to empty and
        // takes the validation branch below.
        if (code.length() > 0) {
            CpInputEditText cpInputEditText = this.referralField;
            if (cpInputEditText != null) {
                // Clears any earlier "empty" error before the save starts, so a stale message
                // doesn't stay next to a field being saved.
                cpInputEditText.clearValidation();
            }
            MaterialButton materialButton = this.saveButton;
            // Disabling the button first stops repeat taps from launching a second save while one
            // is in flight.
            materialButton.setEnabled(false);
            materialButton.setText("Menyimpan...");
            DownlineCustomerFragment downlineCustomerFragment = this.fragment;
            // The lambda is handed the button and field so it can restore them when the save
            // finishes; the job is cancelled with the fragment's lifecycle.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(downlineCustomerFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionSuspendLambdaKt.updateReferral(downlineCustomerFragment, code, this.progressDialog, cpInputEditText, materialButton, (kotlin.coroutines.Continuation) continuation));
            return;
        }
        CpInputEditText cpInputEditText2 = this.referralField;
        if (cpInputEditText2 != null) {
            cpInputEditText2.showValidation("Kode referral tidak boleh kosong");
        }
    }
}
