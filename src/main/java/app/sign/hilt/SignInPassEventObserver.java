package app.sign.hilt;

import android.os.Bundle;
import android.widget.TextView;

import callbacks.BooleanCallback;
import core.NavigationEvent;
import core.Unit;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import lambdas.Intrinsics;
import navigation.NavigationOptions;

/**
 * Observer of the password screen's live data; the action picks which value is handled.
 */
public final class SignInPassEventObserver implements BooleanCallback {
    public final int action;
    public final SignInPassFragment fragment;

    public SignInPassEventObserver(final SignInPassFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object arg) {
        final Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0: {
                // shows or hides the loading sheet
                final boolean loading = (Boolean) arg;
                if (loading
                        && fragment.googleSignInClient != null
                        && !fragment.googleSignInClient.t()
                        && !fragment.R().isFinishing()) {
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.showLoading();
                    }
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.c0(
                            fragment.R().getSupportFragmentManager(), "sheet_loading");
                    }
                } else if (!loading && fragment.googleSignInClient != null && fragment.googleSignInClient.t()) {
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.Z(false, false);
                    }
                }
                return unit;
            }
            case 1: {
                // navigates on, removing the verification screen from the back stack
                final NavigationEvent nav = (NavigationEvent) arg;
                if (nav != null) {
                    final Object gmail = nav.args;
                    final String data = (String) nav.route;
                    if (data != null) {
                        if (data.equals("register")) {
                            // Pops up to and including the verification screen, so back does not
                            // return to it.
                            NavigationOptions navOpts = new NavigationOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                            com.bumptech.glide.c_2.d(fragment).a(R.id.action_signUpVerifyMethodFragment_to_signUpFragment, (Bundle) gmail, navOpts);
                        } else if (data.equals("restore")) {
                            NavigationOptions navOpts = new NavigationOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                            com.bumptech.glide.c_2.d(fragment).a(R.id.action_signUpVerifyMethodFragment_to_signPassFragment, (Bundle) gmail, navOpts);
                        }
                        // Cleared after any route, including unknown ones, so the event is handled
                        // once.
                        fragment.getViewModel().errorInput.k(null);
                    }
                }
                return unit;
            }
            default: {
                final String phone = (String) arg;
                if (phone != null) {
                    // An unset question view throws rather than skipping the text.
                    final TextView textQuestion = fragment.questionText;
                    if (textQuestion != null) {
                        int resId = R.string.sign_up_verifymethod_question_desc;
                        Object fmtArg = phone;
                        Object[] formatArgs = {fmtArg};
                        // The phone fills the placeholder in the question text.
                        final String question = fragment.o().getString(resId, formatArgs);
                        textQuestion.setText(question);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("textQuestion");
                        throw null;
                    }
                }
                return unit;
            }
        }
    }
}
