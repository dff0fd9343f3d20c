/*
 * An observer callback for the sign-up form, and its kind picks one of three roles. Kind 0 takes a
 * loading flag and shows or dismisses the fragment's loading bottom sheet. Kind 1 takes a result
 * pair, moves to the PIN step on "createPin", then clears the result. Any other kind sets whether
 * the submit button is enabled. Each call returns Unit, so it can act as a Kotlin one-argument
 * function.
 */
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
public final class SignUpResultObserver implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final SignUpFragment fragment;

    public SignUpResultObserver(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // A non-null Boolean is expected here, because unboxing a null would throw.
                boolean isLoading = (Boolean) value;

                SignUpFragment fragment = this.fragment;
                StatusBottomSheet statusBottomSheet;
                if (isLoading) {
                    statusBottomSheet = fragment.loadingSheet;
                    if (statusBottomSheet != null) {
                        // The sheet is shown only when it exists, is not already added and the
                        // activity is not finishing. This keeps the same sheet from being added
                        // twice and avoids a transaction on a closing activity.
                        if (!statusBottomSheet.isAdded() && !fragment.requireActivity().isFinishing()) {
                            statusBottomSheet = fragment.loadingSheet;
                            if (statusBottomSheet != null) {
                                statusBottomSheet.showLoading();
                            }

                            androidx.fragment.app.DialogFragment dialogFragment = fragment.loadingSheet;
                            if (dialogFragment != null) {
                                dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }
                            // The break leaves right after showing. If a guard fails while
                            // isLoading is true, control falls to the check below, which then does
                            // nothing.
                            break;
                        }
                    }
                }

                if (!isLoading) {
                    statusBottomSheet = fragment.loadingSheet;
                    if (statusBottomSheet != null) {
                        // The sheet is dismissed only if it is added, so a hide with no sheet on
                        // screen changes nothing.
                        if (statusBottomSheet.isAdded()) {
                            androidx.fragment.app.DialogFragment dialogFragment = fragment.loadingSheet;
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                kotlin.Pair event = (kotlin.Pair) value;
                // A null pair or a null action is ignored, and the stored result is left as it is.
                if (event != null) {
                    String action = (String) event.getFirst();
                    if (action != null) {
                        switch (action) {
                            case "createPin":
                                ((SignSharedViewModel) this.fragment.signViewModel$delegate.getValue()).token = "confirm";
                                Bundle bundle = new Bundle();
                                // "from" tells the next screen which step sent it. The fragment's
                                // access token travels along under "accessToken".
                                bundle.putString("from", "signUp");
                                bundle.putString("accessToken", this.fragment.accessToken);
                                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment)
                                        .navigate(R.id.action_signUpFragment_to_signPassFragment, bundle, null);
                                break;
                            default:
                                break;
                        }
                        // The result is reset after any non-null action, handled or not. A value
                        // that is delivered again, for example when the view is recreated, then
                        // arrives as null and cannot navigate a second time.
                        this.fragment.getSignUpViewModel().signUpResult.setValue(null);
                    }
                }
                break;
            }
            default: {
                Boolean enabled = (Boolean) value;

                View submitButton = this.fragment.submitButton;
                // The button is updated only while the field holds a view.
                if (submitButton != null) {
                    submitButton.setEnabled(enabled);
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
