/*
 * Runs the second sign-in step for the phone number passed in the "phone" argument. It asks for a
 * password and, for most numbers, the answer to a security question. onViewCreated gives the
 * number to ChallengeViewModel, observes its loading, error, question and error-message data, and
 * binds the inputs and their text watchers. It then wires the submit button and starts a coroutine
 * task in the fragment's lifecycle scope. The observers, watchers, click listener and task all
 * receive this fragment and work through its fields and getViewModel.
 */
package id.lanmerio.whitelabel.view.sign;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;

import ads.ActionClickListener;
import ads.DelegatingObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.auth.challenge.ChallengeViewModel;


import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.Application;



import observers.IndexedObserver;

import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignInPassFragment;
import app.sign.hilt.SignInPassEventObserver;
import app.sign.hilt.SignInPassTextWatcher;
import app.sign.hilt.SignSharedViewModel;

import app.tasks.CoroutineTask;

public final class SignInPassFragment extends HiltSignInPassFragment {

    public MaterialButton submitRequestOtp;
    public TextView textQuestion;
    public CpInputEditText inputPassword, inputAnswer;
    /** The two inputs under the names the click handler uses. */
    public CpInputEditText passwordInput, answerInput;
    public SimpleSheet googleSignInClient;
    /**
     * Built in the constructor and resolved on first getValue through an owner that is computed
     * lazily.
     */
    public final ViewModelLazy viewModel;

    public SignInPassFragment() {
        Reflection.getOrCreateKotlinClass(SignSharedViewModel.class);
        // View model scoped to this fragment, owner resolved lazily
        ProviderLambda ownerProducer = new ProviderLambda(6, this);
        ProviderLambda ownerInitializer = new ProviderLambda(7, ownerProducer);
        // NONE skips locking, so the owner must first be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChallengeViewModel.class);
        ViewModelStoreLambda viewModelStore = new ViewModelStoreLambda(owner, 8);
        ViewModelStoreLambda creationExtras = new ViewModelStoreLambda(owner, 9);
        // Factory, store and extras all read the same lazy owner.
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(4, this, owner);
        viewModel = new ViewModelLazy(viewModelClass, viewModelStore, factory, creationExtras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleSignInClient = new SimpleSheet(requireContext());
        // The sheet is put into its loading state as soon as the fragment is created.
        googleSignInClient.showLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in_pass, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String key = "";
        // With no arguments or no phone value the key stays empty, and that empty username is
        // still pushed to the view model.
        if(getArguments() != null && getArguments().getString("phone") != null)
            key = getArguments().getString("phone");

        ApplicationClient information = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
        getViewModel().get_usernameInput().setValue(key);
        getViewModel().getLoadingData().observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInPassEventObserver(this, 0), 19));
        getViewModel().getErrorData().observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInPassEventObserver(this, 1), 19));
        getViewModel().getQuestionData().observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInPassEventObserver(this, 2), 19));
        // Error messages go straight to IndexedObserver instead of through DelegatingObserver like
        // the three streams above.
        getViewModel().getErrorMessageData().observe(getViewLifecycleOwner(), new IndexedObserver(6, this));

        TextView titleVerify = view.findViewById(R.id.title_verify);
        TextView messageVerify = view.findViewById(R.id.message_verify);
        textQuestion = view.findViewById(R.id.text_question);
        LinearLayoutCompat linearLayoutCompat = view.findViewById(R.id.linearlayout_data_completion);
        inputPassword = view.findViewById(R.id.input_password);
        // passwordInput and answerInput point to the same objects as inputPassword and
        // inputAnswer, so either name reaches the same field.
        passwordInput = inputPassword;
        inputPassword.enablePasswordMode();
        inputAnswer = view.findViewById(R.id.input_answer);
        answerInput = inputAnswer;
        submitRequestOtp = view.findViewById(R.id.submit_request_otp);

        ((TextView) view.findViewById(R.id.password)).addTextChangedListener(new SignInPassTextWatcher(this, 0));
        ((TextView) view.findViewById(R.id.answer)).addTextChangedListener(new SignInPassTextWatcher(this, 1));

        String assets = requireActivity().getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "");
        Application appInfo = new Gson().fromJson(assets, Application.class);

        // The question title, question text and answer field are made visible for every key except
        // this exact string, an empty key included. For that value they keep the visibility set in
        // the layout.
        if (!key.equals("08900913")) {
            ((TextView) view.findViewById(R.id.text_title_question)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_question)).setVisibility(View.VISIBLE);
            ((CpInputEditText) view.findViewById(R.id.input_answer)).setVisibility(View.VISIBLE);
        }

        // enabled is reset to TRUE every time the view is created.
        getViewModel().enabled = Boolean.TRUE;
        submitRequestOtp.setOnClickListener(new ActionClickListener(20, this));
        // The task runs in the fragment's lifecycle scope, not the view's, so it is cancelled only
        // when the fragment is destroyed. A recreated view launches another one alongside it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(4, this).run((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * The first call creates or fetches the ChallengeViewModel.
     */
    public final ChallengeViewModel getViewModel() {
        return (ChallengeViewModel) viewModel.getValue();
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
