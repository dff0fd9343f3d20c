package ads;

import android.view.View;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.lifecycle.r0_2;
*/
import androidx.lifecycle.LifecycleOwnerKt;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import base.LoadingSheet;
*/
import app.account2.StatusBottomSheet;

import com.google.android.material.textfield.TextInputEditText;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import ee.l_2;
*/
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import h.d0_2;
*/
import androidx.appcompat.app.AppCompatDialog;

import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;

import java.util.Objects;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import oe.b0_2;
*/
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives the user's answer from the consent dialog and, on agreement, starts the downline
 * registration coroutine with the current form values.
 */
public final class RegisterConsentCallback implements Function1 {

    public RegisterConsentCallback(
        DownlineNewFragment fragment,
        View view,
        TextInputEditText nameInput,
        TextInputEditText phoneInput,
        TextInputEditText emailInput,
        TextInputEditText passwordInput,
        TextInputEditText pinInput) {

        this.fragment = fragment;
        this.view = view;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.pinInput = pinInput;
    }

    @Override
    public final Object invoke(Object consent) {
        // The argument must be a Boolean; any other type fails the cast, and null fails the
        // unboxing.
        boolean shouldRegister = ((Boolean) consent).booleanValue();
        // The dialog is dismissed for either answer, before any registration work begins.
        AppCompatDialog infoDialog = this.fragment.sheetHolder;
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (shouldRegister) {
            // String.valueOf turns a null Editable into the text "null" rather than throwing, so
            // an empty field can still produce a non-empty value here.
            String fullName = String.valueOf(this.nameInput.getText());
            String phone = String.valueOf(this.phoneInput.getText());
            String email = String.valueOf(this.emailInput.getText());
            String password = String.valueOf(this.passwordInput.getText());
            String pin = String.valueOf(this.pinInput.getText());
            Objects.requireNonNull(this.view);
            androidx.fragment.app.Fragment loadingFragment = this.fragment.loadingSheet;
            // Registration only starts when a loading sheet exists and t() returns false; with no
            // loading sheet, agreeing does nothing.
            if (loadingFragment != null && !loadingFragment.isAdded()) {
                StatusBottomSheet loadingSheet = this.fragment.loadingSheet;
                if (loadingSheet != null) {
                    loadingSheet.showLoading();
                }
                androidx.fragment.app.DialogFragment dialogFragment = this.fragment.loadingSheet;
                if (dialogFragment != null) {
                    dialogFragment.show(this.fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // The loading sheet is shown before the coroutine is launched on the fragment's
                // scope, so it is already up when the request begins.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitDownlineActionKt.submitDownline(this.fragment, this.view, fullName, phone, email, password, pin, (kotlin.coroutines.Continuation) continuation));
            }
        }
        return Unit.INSTANCE;
    }

    public final TextInputEditText emailInput;
    public final DownlineNewFragment fragment;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText pinInput;
    public final View view;
}
