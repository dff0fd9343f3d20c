package app.sign.hilt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account2.StatusBottomSheet;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.util.ArrayList;

import kotlin.Unit;

import app.auth.challenge.AuthChallengeViewModel;

/**
 * Observer callbacks for SignUpVerifyMethodFragment, selected by {@code kind}:
 * method choice, loading sheet, navigation, question text and the OTP button state.
 */
public final class SignUpVerifyMethodObserver implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final SignUpVerifyMethodFragment fragment;

    public SignUpVerifyMethodObserver(SignUpVerifyMethodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                VerifyMethod method = (VerifyMethod) value;
                AuthChallengeViewModel viewModel = this.fragment.getViewModel();
                // Choosing a method resets the timer list and sets the status to "dataCompletion",
                // in that order, so observers see the new method before the status change.
                ((androidx.lifecycle.MutableLiveData) viewModel.getResendInput()).setValue(method);
                ((androidx.lifecycle.MutableLiveData) viewModel.getTimerInput()).setValue(new ArrayList<>());
                viewModel.getStatusInput().setValue("dataCompletion");
                break;
            }
            case 1: {
                boolean booleanValue = (Boolean) value;

                StatusBottomSheet sheet = this.fragment.loadingSheet;
                // The sheet is shown only if it exists, is not already shown and the activity is
                // not finishing; a true value failing these checks does nothing.
                if (booleanValue && sheet != null && !sheet.isAdded() && !this.fragment.requireActivity().isFinishing()) {
                    StatusBottomSheet statusSheet = this.fragment.loadingSheet;
                    if (statusSheet != null) {
                        statusSheet.showLoading();
                    }
                    androidx.fragment.app.DialogFragment bottomSheetFragment = this.fragment.loadingSheet;
                    if (bottomSheetFragment != null) {
                        bottomSheetFragment.showNow(this.fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                } else {
                    // A false value hides the sheet only when it is currently shown.
                    if (!booleanValue) {
                        sheet = this.fragment.loadingSheet;
                        if (sheet != null && sheet.isAdded()) {
                            androidx.fragment.app.DialogFragment bottomSheetFragment2 = this.fragment.loadingSheet;
                            if (bottomSheetFragment2 != null) {
                                bottomSheetFragment2.dismiss();
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                kotlin.Pair bundleLaunch = (kotlin.Pair) value;

                if (bundleLaunch != null) {
                    Object extra = bundleLaunch.getSecond();
                    // The action picks the destination and the extra is passed on as its arguments
                    // bundle; a non-Bundle extra fails the cast.
                    String action = (String) bundleLaunch.getFirst();
                    if (action != null) {
                        switch (action) {
                            case "register": {
                                // Pop back to this screen inclusively before navigating on.
                                androidx.navigation.NavOptions navOptions = new androidx.navigation.NavOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment)
                                        .navigate(R.id.action_signUpVerifyMethodFragment_to_signUpFragment, (Bundle) extra, navOptions);
                                break;
                            }
                            case "restore": {
                                // Same inclusive pop as register, so this screen is removed from
                                // the back stack before the pass screen opens.
                                androidx.navigation.NavOptions navOptions = new androidx.navigation.NavOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment)
                                        .navigate(R.id.action_signUpVerifyMethodFragment_to_signPassFragment, (Bundle) extra, navOptions);
                                break;
                            }
                            default:
                                break;
                        }
                        // Clearing the event after handling stops the navigation from repeating
                        // when observed again; unknown actions are cleared too.
                        ((androidx.lifecycle.MutableLiveData) this.fragment.getViewModel().getVerifyingInput()).setValue(null);
                    }
                }
                break;
            }
            case 3: {
                String question = (String) value;
                // A null question leaves the previous text in place.
                if (question != null) {
                    TextView textQuestion = this.fragment.questionText;
                    Object[] formatArgs = {question};
                    textQuestion.setText(this.fragment.getResources().getString(R.string.sign_up_verifymethod_question_desc, formatArgs));
                }
                break;
            }
            default: {
                boolean requestOtpEnabled = (Boolean) value;

                View submitRequestOtp = this.fragment.submitRequestOtp;
                // Unlike the sign-up submit button, this view is not null-checked, so it must
                // exist before this kind is observed.
                submitRequestOtp.setEnabled(requestOtpEnabled);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
