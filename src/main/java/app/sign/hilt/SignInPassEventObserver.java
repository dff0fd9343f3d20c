/*
 * Reacts to values from the password screen's view model; the action fixes which stream an
 * instance serves. Action 0 shows or dismisses the loading sheet, action 1 navigates on a register
 * or restore route, and any other action puts the phone into the question text. The cast at the
 * top of each branch must match the stream's value type, or it throws ClassCastException. Every
 * branch returns the same Unit.
 */
package app.sign.hilt;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import core.NavigationEvent;
import kotlin.Unit;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of the password screen's live data; the action picks which value is handled.
 */
public final class SignInPassEventObserver implements Function1 {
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
                        && !fragment.googleSignInClient.isAdded()
                        && !fragment.requireActivity().isFinishing()) {
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.showLoading();
                    }
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.show(
                            fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                } else if (!loading && fragment.googleSignInClient != null && fragment.googleSignInClient.isAdded()) {
                    // A false value that arrives while the sheet is not added does nothing.
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.dismiss();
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
                            // popUpTo is the verification destination with inclusive set,
                            // single-top and saved state are off, and -1 for all four animations
                            // means none are set.
                            NavOptions navOpts = new NavOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                            // nav.args is cast to Bundle; a null value passes as no arguments, but
                            // any other type throws ClassCastException.
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpVerifyMethodFragment_to_signUpFragment, (Bundle) gmail, navOpts);
                        } else if (data.equals("restore")) {
                            NavOptions navOpts = new NavOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpVerifyMethodFragment_to_signPassFragment, (Bundle) gmail, navOpts);
                        }
                        // get_error is cleared for any non-null route, including routes that match
                        // neither branch.
                        fragment.getViewModel().get_error().setValue(null);
                    }
                }
                return unit;
            }
            default: {
                final String phone = (String) arg;
                if (phone != null) {
                    final TextView textQuestion = fragment.textQuestion;
                    if (textQuestion != null) {
                        int resId = R.string.sign_up_verifymethod_question_desc;
                        Object fmtArg = phone;
                        Object[] formatArgs = {fmtArg};
                        // The phone fills the resource string's format argument before the text is
                        // set.
                        final String question = fragment.getResources().getString(resId, formatArgs);
                        textQuestion.setText(question);
                    } else {
                        // An unbound textQuestion raises Kotlin's
                        // UninitializedPropertyAccessException naming the field, not a bare
                        // NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("textQuestion");
                        // Never reached, since the call above always throws; it only ends this
                        // branch for the compiler.
                        throw null;
                    }
                }
                return unit;
            }
        }
    }
}
