package app.sign.hilt;

import android.os.Bundle;
import android.view.View;

import app.account2.StatusBottomSheet;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;

import kotlin.Unit;

/**
 * Observer callbacks for SignUpFragment: loading sheet state, navigation
 * events and the submit button's enabled state, selected by {@code kind}.
 */
public final class SignUpResultObserver implements ee.l_2 {

    public final int kind;

    public final SignUpFragment fragment;

    public SignUpResultObserver(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object value) {
        switch (this.kind) {
            case 0: {
                boolean isLoading = (Boolean) value;

                SignUpFragment fragment = this.fragment;
                StatusBottomSheet statusBottomSheet;
                // Showing needs a sheet that is not already shown and an activity that is not
                // finishing; the early break skips the hide step after showing.
                if (isLoading) {
                    statusBottomSheet = fragment.loadingSheet;
                    if (statusBottomSheet != null) {
                        if (!statusBottomSheet.t() && !fragment.R().isFinishing()) {
                            statusBottomSheet = fragment.loadingSheet;
                            if (statusBottomSheet != null) {
                                statusBottomSheet.showLoading();
                            }

                            androidx.fragment.app.p_2 dialogFragment = fragment.loadingSheet;
                            if (dialogFragment != null) {
                                // The tag "sheet_loading" is the name the sheet is added under in
                                // the activity's fragment manager.
                                dialogFragment.c0(fragment.R().getSupportFragmentManager(), "sheet_loading");
                            }
                            break;
                        }
                    }
                }

                // Hiding only happens when the sheet is currently shown, so repeated false values
                // do nothing.
                if (!isLoading) {
                    statusBottomSheet = fragment.loadingSheet;
                    if (statusBottomSheet != null) {
                        if (statusBottomSheet.t()) {
                            androidx.fragment.app.p_2 dialogFragment = fragment.loadingSheet;
                            if (dialogFragment != null) {
                                dialogFragment.Z(false, false);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                qd.g_2 event = (qd.g_2) value;
                // A null event, or one with no action, is ignored and the navigation event is left
                // as it is.
                if (event != null) {
                    String action = (String) event.H;
                    if (action != null) {
                        switch (action) {
                            case "createPin":
                                ((SignSharedViewModel) this.fragment.sharedViewModelLazy.getValue()).token = "confirm";
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "signUp");
                                bundle.putString("accessToken", this.fragment.accessToken);
                                com.bumptech.glide.c_2.d(this.fragment)
                                        .a(R.id.action_signUpFragment_to_signPassFragment, bundle, null);
                                break;
                            default:
                                break;
                        }
                        // Clearing the event after handling stops the same action from firing
                        // again when observed later; unknown actions are cleared too.
                        this.fragment.getReferralForm().navigationEvent.k(null);
                    }
                }
                break;
            }
            default: {
                Boolean enabled = (Boolean) value;

                View submitButton = this.fragment.submitButton;
                if (submitButton != null) {
                    // The submit button may be absent, in which case the enabled state is dropped.
                    submitButton.setEnabled(enabled);
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
