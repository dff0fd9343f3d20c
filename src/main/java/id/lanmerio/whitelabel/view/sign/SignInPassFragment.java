package id.lanmerio.whitelabel.view.sign;

import adapters.OwnerLambda;
import app.adapters.ProviderLambda;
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
import androidx.lifecycle.r0_2;
import androidx.lifecycle.z0_2;

import app.auth.challenge.ChallengeViewModel;

import b0.c_2;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import fe.q_2;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.Application;

import observer.ObserverAdapter;

import oe.b0_2;

import qd.d_2;
import qd.e_2;

import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignInPassFragment;
import app.sign.hilt.SignInPassEventObserver;
import app.sign.hilt.SignInPassTextWatcher;
import app.sign.hilt.SignSharedViewModel;

import app.tasks.CoroutineTask;

/**
 * Password and security-question step that follows phone entry, with the phone number passed in
 * the "phone" argument.
 */
public final class SignInPassFragment extends HiltSignInPassFragment {

    public MaterialButton submitRequestOtp;
    public TextView textQuestion;
    public CpInputEditText inputPassword, inputAnswer;
    public SimpleSheet googleSignInClient;
    public final z0_2 viewModel;

    public SignInPassFragment() {
        // The class lookup result is discarded; this fragment only holds its own
        // ChallengeViewModel.
        q_2.a(SignSharedViewModel.class);
        // View model scoped to this fragment, owner resolved lazily
        OwnerLambda ownerProducer = new OwnerLambda(6, this);
        OwnerLambda ownerInitializer = new OwnerLambda(7, ownerProducer);
        // Created lazily without synchronization, like the other sign-in screens, so it should be
        // read on the main thread.
        d_2 owner = c_2.i(e_2.NONE, ownerInitializer);
        fe.d_2 viewModelClass = q_2.a(ChallengeViewModel.class);
        ViewModelStoreLambda viewModelStore = new ViewModelStoreLambda(owner, 8);
        ViewModelStoreLambda creationExtras = new ViewModelStoreLambda(owner, 9);
        ProviderLambda factory = new ProviderLambda(4, this, owner);
        viewModel = new z0_2(viewModelClass, viewModelStore, factory, creationExtras);
    }

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        googleSignInClient = new SimpleSheet(S());
        googleSignInClient.show();
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sign_in_pass, container, false);
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        String key = "";
        // key stays empty when there are no arguments or no "phone" entry, so the equals check
        // below never sees null.
        if(Y != null && Y.getString("phone") != null)
            key = Y.getString("phone");

        // Reads the current client value, which may be null if nothing has been posted yet.
        ApplicationClient information = (ApplicationClient) getClientHolder().observe().d();
        // The phone number is stored in the view model before the observers are registered.
        getViewModel().challengeKeyInput.k(key);
        getViewModel().loadingData.e(q(), new DelegatingObserver(new SignInPassEventObserver(this, 0), 19));
        getViewModel().errorData.e(q(), new DelegatingObserver(new SignInPassEventObserver(this, 1), 19));
        getViewModel().questionData.e(q(), new DelegatingObserver(new SignInPassEventObserver(this, 2), 19));
        getViewModel().errorMessageData.e(q(), new ObserverAdapter(6, this));

        TextView titleVerify = view.findViewById(R.id.title_verify);
        TextView messageVerify = view.findViewById(R.id.message_verify);
        textQuestion = view.findViewById(R.id.text_question);
        LinearLayoutCompat linearLayoutCompat = view.findViewById(R.id.linearlayout_data_completion);
        inputPassword = view.findViewById(R.id.input_password);
        inputPassword.enablePasswordMode();
        inputAnswer = view.findViewById(R.id.input_answer);
        submitRequestOtp = view.findViewById(R.id.submit_request_otp);

        ((TextView) view.findViewById(R.id.password)).addTextChangedListener(new SignInPassTextWatcher(this, 0));
        ((TextView) view.findViewById(R.id.answer)).addTextChangedListener(new SignInPassTextWatcher(this, 1));

        String assets = R().getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "");
        Application appInfo = new Gson().fromJson(assets, Application.class);

        // The question and answer fields are shown for every key except this one number, which
        // signs in with the password alone.
        if (!key.equals("08900913")) {
            ((TextView) view.findViewById(R.id.text_title_question)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_question)).setVisibility(View.VISIBLE);
            ((CpInputEditText) view.findViewById(R.id.input_answer)).setVisibility(View.VISIBLE);
        }

        getViewModel().enabled = Boolean.TRUE;
        submitRequestOtp.setOnClickListener(new ActionClickListener(20, this));
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when the fragment
        // is destroyed.
        b0_2.m(r0_2.f(this), null, new CoroutineTask(this, null, 4), 3);
    }

    public final ChallengeViewModel getViewModel() {
        return (ChallengeViewModel) viewModel.getValue();
    }
}
