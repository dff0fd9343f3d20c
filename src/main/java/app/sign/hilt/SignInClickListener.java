/*
 * Handles clicks on the sign-in screen; the action number fixed at construction picks the branch,
 * and the branch reads the fragment's two view models at click time. Action 0 and the default
 * branch both store the current client with a reset flag and navigate to the verification screen
 * with the entered phone. The default branch also clears the pending navigation event and the
 * loading flag. Action 1 starts a phone lookup coroutine. Action 2 starts a coroutine with the
 * loading dialog and credential request.
 */
package app.sign.hilt;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import ads.ActionSuspendLambda;
import ads.ShowEntry;
import app.account.AccountViewModel;
import app.auth.challenge.GoogleAuthViewModel;
import core.NavigationEvent;
import kotlinx.coroutines.BuildersKt;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.view.sign.SignInFragment;

/**
 * Click handler of the sign-in screen; the action picks what a click does.
 */
public final class SignInClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 and 2 takes the default branch.
     */
    public final int action;
    public final SignInFragment fragment;

    public SignInClickListener(final SignInFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // marks the client for a reset and opens the verification screen
                ApplicationClient client = (ApplicationClient) fragment.getAuthViewModel().getClientLiveData().getValue();
                // A null client is still passed to setClient; only the flag update is skipped.
                if (client != null) {
                    client.setResetState(Boolean.TRUE);
                }
                fragment.getAuthViewModel().setClient(client);
                Bundle args = new Bundle();
                // If no phone is entered, putString stores null under the key phone.
                args.putString("phone", (String) fragment.getViewModel().phoneNumber.getValue());
                NavHostFragment.findNavController(fragment).navigate(R.id.action_signInFragment_to_signUpVerifyMethodFragment, args, null);
                break;
            }
            case 1: {
                GoogleAuthViewModel viewModel = fragment.getViewModel();
                AccountViewModel authViewModel = fragment.getAuthViewModel();
                String phone = (String) viewModel.phoneNumber.getValue();
                // With no phone entered the click does nothing, and loading is not raised.
                if (phone != null) {
                    // this number goes straight to the password screen
                    if (phone.equals("08001234")) {
                        viewModel.mutableData.setValue(new NavigationEvent("signPass", null));
                    } else {
                        // Loading is set before the coroutine starts, so an observer of
                        // mutableLoading can show the sheet while the work runs in the view
                        // model's scope, which is cancelled when the view model is cleared.
                        viewModel.mutableLoading.setValue(Boolean.TRUE);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new ActionSuspendLambda(viewModel, authViewModel, phone, null, 8));
                    }
                }
                break;
            }
            case 2: {
                // runs the sign-in task once both are set and the sheet is not shown
                if (fragment.loadingDialog == null || fragment.credentialRequest == null) return;
                // isAdded stops a second run while the sheet is already on screen, for example
                // after a quick double tap.
                if (fragment.googleSignInClient != null && !fragment.googleSignInClient.isAdded()) {
                    GoogleAuthViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new ShowEntry(fragment.loadingDialog, fragment.requireActivity(), fragment.credentialRequest, viewModel, fragment.getAuthViewModel(), null, 2));
                }
                break;
            }
            default: {
                // opens the verification screen without a reset and clears the pending state
                ApplicationClient client = (ApplicationClient) fragment.getAuthViewModel().getClientLiveData().getValue();
                if (client != null) {
                    client.setResetState(Boolean.FALSE);
                }
                fragment.getAuthViewModel().setClient(client);
                Bundle args = new Bundle();
                args.putString("phone", (String) fragment.getViewModel().phoneNumber.getValue());
                NavHostFragment.findNavController(fragment).navigate(R.id.action_signInFragment_to_signUpVerifyMethodFragment, args, null);
                // Resetting both values means observers see null and false, not the old event and
                // flag, when this screen is shown again.
                fragment.getViewModel().mutableData.setValue(null);
                fragment.getViewModel().mutableLoading.setValue(Boolean.FALSE);
                break;
            }
        }
    }
}
