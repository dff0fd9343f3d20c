/*
 * Reacts to values from the sign-in screen's LiveData. The action fixes which stream an instance
 * serves: 0 for loading flags, 1 for navigation events, 2 for error text, 3 for a Bundle offering
 * sign-up, and any other action for a completion signal. Each branch works on the fragment's
 * status sheet or its nav controller, and most branches then reset their source to null so the
 * same value is not handled twice. Every branch returns Unit, so an instance can serve as a Kotlin
 * function of one argument.
 */
package app.sign.hilt;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;

import ads.ActionClickListener2;
import app.account.AccountViewModel;
import app.account.SubscriptionListener;
import app.account2.StatusBottomSheet;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function1;
import core.NavigationEvent;
import kotlin.Unit;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import signup.SignUpOfferListener;

/**
 * Observer of the sign-in screen's live data; the action picks which value is handled.
 */
public final class SignInEventObserver implements Function1 {
    /**
     * Because each branch casts its argument, an instance must only observe a stream of the
     * matching type, or invoke throws ClassCastException.
     */
    public final int action;
    public final SignInFragment fragment;

    public SignInEventObserver(final SignInFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object arg) {
        switch (action) {
            case 0: {
                // shows or hides the loading sheet
                final boolean loading = (Boolean) arg;
                // The sheet is shown only if it is not already added and the activity is not
                // finishing, so repeated true values do not show it twice.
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
                    // A false value that arrives while the sheet is not shown is ignored.
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final NavigationEvent nav = (NavigationEvent) arg;
                if (nav != null) {
                    final String route = (String) nav.route;
                    // Routes other than signPin and signPass are ignored and left in mutableData.
                    if (route != null) {
                        if (route.equals("signPin")) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_signInFragment_to_signPinFragment, null, null);
                            // Clearing after navigating keeps LiveData from delivering the same
                            // event again when the observer is attached anew, for example on
                            // returning to this screen.
                            fragment.getViewModel().mutableData.setValue(null);
                        } else if (route.equals("signPass")) {
                            Bundle args = new Bundle();
                            // The phone is passed under the key phone, the same key the click
                            // listener uses for the verification screen.
                            args.putString("phone", (String) fragment.getViewModel().phoneNumber.getValue());
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_signInFragment_to_signInPassFragment, args, null);
                            fragment.getViewModel().mutableData.setValue(null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final String email = (String) arg;
                // Null values are skipped, including the one written just below, so clearing
                // mutableError does not trigger another dialog.
                if (email != null) {
                    if (fragment.googleSignInClient != null) {
                        fragment.googleSignInClient.showResponse("Gagal", email, "error", null);
                    }
                    fragment.getViewModel().mutableError.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // shows the sign-up offer in the sheet's dialog
                final Bundle gmailData = (Bundle) arg;
                if (gmailData != null) {
                    // Without a sheet no dialog appears, but mutableToken is still cleared further
                    // down.
                    final StatusBottomSheet sheet = fragment.googleSignInClient;
                    if (sheet != null) {
                        final String gmailToken = gmailData.getString("gmailToken");
                        final String gmailEmail = gmailData.getString("gmailEmail");
                        final String msg = gmailData.getString("message");
                        final SignUpOfferListener signUpListener = new SignUpOfferListener(5, fragment, gmailData);
                        BottomSheetDialog dialog = sheet.dialog;
                        // The sheet's existing dialog gets the new layout, and the views are
                        // looked up only after this so they come from that layout.
                        dialog.setContentView(R.layout.df_sheet_signup_offer);

                        dialog.setCancelable(true);
                        TextView message = (TextView) dialog.findViewById(R.id.responseMessage);
                        MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
                        MaterialButton btnConfirm = (MaterialButton) dialog.findViewById(R.id.btnConfirm);
                        // findViewById returns null for an id missing from the layout, so each
                        // view is checked before use.
                        if (msg != null && message != null) {
                            message.setText(msg);
                        }
                        if (btnCancel != null) {
                            btnCancel.setOnClickListener(new ActionClickListener2(7, btnCancel, sheet));
                        }
                        if (btnConfirm != null) {
                            btnConfirm.setOnClickListener(new ActionClickListener2(8, sheet, signUpListener));
                        }
                    }
                    fragment.getViewModel().mutableToken.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any non-null Unit counts as the completion signal; null is ignored.
                if ((Unit) arg != null) {
                    fragment.getViewModel();
                    final AccountViewModel authVM = fragment.getAuthViewModel();
                    // with a Firebase app present the result goes through Firebase Messaging first
                    if (!FirebaseApp.getApps(fragment.requireContext()).isEmpty()) {
                        // The account view model goes to SubscriptionListener, which runs when the
                        // token task completes, whether it succeeded or failed.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SubscriptionListener(authVM, 1));
                    } else {
                        // FirebaseMessaging.getInstance needs an initialized Firebase app, so with
                        // none present the logged-in state is set directly.
                        authVM.setLoggedIn(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
