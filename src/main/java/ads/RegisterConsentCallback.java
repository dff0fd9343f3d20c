package ads;

import android.view.View;

import androidx.lifecycle.r0_2;

import base.LoadingSheet;

import com.google.android.material.textfield.TextInputEditText;

import ee.l_2;

import h.d0_2;

import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;

import java.util.Objects;

import oe.b0_2;

/**
 * Receives the user's answer from the consent dialog and, on agreement, starts the downline
 * registration coroutine with the current form values.
 */
public final class RegisterConsentCallback implements l_2 {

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
    public final Object d(Object consent) {
        // The argument must be a Boolean; any other type fails the cast, and null fails the
        // unboxing.
        boolean shouldRegister = ((Boolean) consent).booleanValue();
        // The dialog is dismissed for either answer, before any registration work begins.
        d0_2 infoDialog = this.fragment.sheetHolder;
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
            androidx.fragment.app.a0_2 loadingFragment = this.fragment.loadingSheet;
            // Registration only starts when a loading sheet exists and t() returns false; with no
            // loading sheet, agreeing does nothing.
            if (loadingFragment != null && !loadingFragment.t()) {
                LoadingSheet loadingSheet = this.fragment.loadingSheet;
                if (loadingSheet != null) {
                    loadingSheet.showLoading();
                }
                androidx.fragment.app.p_2 dialogFragment = this.fragment.loadingSheet;
                if (dialogFragment != null) {
                    dialogFragment.c0(this.fragment.R().getSupportFragmentManager(), "sheet_loading");
                }
                // The loading sheet is shown before the coroutine is launched on the fragment's
                // scope, so it is already up when the request begins.
                b0_2.m(r0_2.f(this.fragment), null, new DownlineRegisterLambda(this.fragment, this.view, fullName, phone, email, password, pin, null), 3);
            }
        }
        return qd.m_2.a;
    }

    public final TextInputEditText emailInput;
    public final DownlineNewFragment fragment;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText pinInput;
    public final View view;
}
