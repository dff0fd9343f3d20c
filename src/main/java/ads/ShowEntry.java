/*
 * Holds the activity, a credential request and the two view models for the Google sign-in
 * coroutine. Invoking it builds a credential manager from the activity and passes it, with the
 * request and both view models, to resumeGoogleSignIn, which does the work.
 */
package ads;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountViewModel;
import app.auth.challenge.GoogleAuthViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block of the Google sign-in button (kind 2): asks the credential manager of the
 * activity for a Google ID credential and signs in with it (GoogleAuthViewModel.resumeGoogleSignIn
 * in ActionSuspendLambda.kt).
 */
public final class ShowEntry implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object loadingDialog;
    public final FragmentActivity activity;
    public final Object credentialRequest;
    public final GoogleAuthViewModel viewModel;
    public final AccountViewModel accountViewModel;

    public ShowEntry(Object loadingDialog, FragmentActivity activity, Object credentialRequest, GoogleAuthViewModel viewModel, AccountViewModel accountViewModel, Continuation continuation, int kind) {
        this.kind = kind;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.credentialRequest = credentialRequest;
        this.viewModel = viewModel;
        this.accountViewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new credential manager is created on each invoke; credentialRequest must be a
        // GetCredentialRequest for the cast, and the scope argument is not used.
        return ActionSuspendLambdaKt.resumeGoogleSignIn(this.viewModel, CredentialManager.create(this.activity), this.activity,
                (GetCredentialRequest) this.credentialRequest, this.accountViewModel, (Continuation) continuation);
    }
}
