/*
 * Runs the sign-up form: it reads prefill values from the fragment arguments and the application
 * config stored as JSON in shared preferences, then binds the name, phone, email and referral
 * fields and the submit button. Referral and email become required depending on config entries:
 * the downline addon with an ACTIVE MOBILE_MARKUP_DOWNLINE entry for the referral, and an ACTIVE
 * MOBILE_SIGNIN_GOOGLE entry with a non-empty client id for the email. Form state lives in a
 * ReferralForm view model whose four LiveData streams are observed for the view's lifetime, next
 * to the shared sign view model. When a Gmail token is passed in, it is written into the auth view
 * model's client and the email field is locked.
 */
package id.lanmerio.whitelabel.view.sign;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;


import app.auth.challenge.ReferralForm;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.media.util.IntCounter;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;
import id.lanmerio.whitelabel.modelnetwork.InputReferral;

import java.util.Iterator;

import ads.ActionClickListener;
import ads.DelegatingObserver;

import observers.IndexedObserver;

import app.payment.PaymentHelper;


import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignUpFragment;
import app.sign.hilt.SignSharedViewModel;
import app.sign.hilt.SignUpResultObserver;
import app.sign.hilt.SignUpTextWatcher;
import app.sign.hilt.SignUpToggleListener;
import app.sign.hilt.SignUpViewModelSource;

public final class SignUpFragment extends HiltSignUpFragment {

    /**
     * Parsed in onCreate; onViewCreated throws if it is still null, so onCreate must have set it
     * first.
     */
    public Application appInfo;
    /**
     * Argument values, each null when the argument or the whole bundle is absent; the non-null
     * ones prefill the form or, for gmail, lock the email field.
     */
    public String gmail;
    public String userName;
    public String phone;
    public String email;
    public String accessToken;
    public CpInputEditText nameInput;
    public CpInputEditText phoneNumberInput;
    public CpInputEditText emailInput;
    public CpInputEditText referralInput;
    public MaterialButton submitButton;
    /**
     * Made in onCreate in loading state; this file only creates it.
     */
    public SimpleSheet loadingSheet;

    public final ViewModelLazy signViewModel$delegate;
    public final ViewModelLazy signUpViewModel$delegate;

    public SignUpFragment() {
        super();
        // The shared sign view model is built like the one on the PIN screen, from
        // SignUpViewModelSource instances 0, 2 and 1 as store, factory and extras.
        this.signViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignSharedViewModel.class), new SignUpViewModelSource(this, 0), new SignUpViewModelSource(this, 2), new SignUpViewModelSource(this, 1));
        SignUpViewModelSource signUpViewModelSource = new SignUpViewModelSource(this, 3);
        // The owner for the form view model is resolved once, on first use, with no locking, so it
        // must be first read on a single thread such as the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(8, signUpViewModelSource));
        // ReferralForm takes its store and extras from the lazily resolved owner, and its factory
        // from a lambda holding this fragment and that owner.
        this.signUpViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReferralForm.class), new ViewModelStoreLambda(ownerLazy, 10), new ViewModelFactoryLambda(5, this, ownerLazy), new ViewModelStoreLambda(ownerLazy, 11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.gmail = arguments.getString("paramGmail");
            this.userName = arguments.getString("paramName");
            arguments.getString("from");
            this.phone = arguments.getString("phone");
            this.email = arguments.getString("email");
            this.accessToken = arguments.getString("accessToken");
        }
        // Reads the JSON kept under "assets" in the private "application" preferences, with "" as
        // the default when the key is missing.
        String assets = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        this.appInfo = new Gson().fromJson(assets, Application.class);
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        this.loadingSheet = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // All four observers are bound to the view lifecycle owner, so they are removed when the
        // view is destroyed and attached again on the next onViewCreated.
        getSignUpViewModel().signUpState.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignUpResultObserver(this, 0), 20));
        getSignUpViewModel().signUpResult.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignUpResultObserver(this, 1), 20));
        getSignUpViewModel().signUpError.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignUpResultObserver(this, 2), 20));
        getSignUpViewModel().signUpEvent.observe(getViewLifecycleOwner(), new IndexedObserver(7, this));
        TextView signUpAgreement = view.findViewById(R.id.sign_up_contract);
        TextView signUpAgreementPrivacy = view.findViewById(R.id.sign_up_contract_privacy);
        View findViewById = view.findViewById(R.id.input_name);
        this.nameInput = (CpInputEditText) findViewById;
        View findViewById2 = view.findViewById(R.id.input_phone_number);
        this.phoneNumberInput = (CpInputEditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.input_email);
        this.emailInput = (CpInputEditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.input_referral);
        this.referralInput = (CpInputEditText) findViewById4;
        this.submitButton = (MaterialButton) view.findViewById(R.id.submit_sign_up);
        // The agreement strings are HTML turned into link text by the shared payment helper;
        // LinkMovementMethod is what makes those links react to taps.
        String pText1 = getString(R.string.link_sign_up_agreements_encoded_tos);
        Context contextS = requireContext();
        IntCounter paymentHelper = PaymentHelper.sharedHelper;
        signUpAgreement.setText(paymentHelper.linkifyHtml(contextS, pText1));
        signUpAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        String pText2 = getString(R.string.link_sign_up_agreements_encoded_privacy);
        signUpAgreementPrivacy.setText(paymentHelper.linkifyHtml(requireContext(), pText2));
        signUpAgreementPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.name)).addTextChangedListener(new SignUpTextWatcher(this, 0));
        ((TextView) view.findViewById(R.id.phoneNumber)).addTextChangedListener(new SignUpTextWatcher(this, 1));
        ((TextView) view.findViewById(R.id.email)).addTextChangedListener(new SignUpTextWatcher(this, 2));
        ((TextView) view.findViewById(R.id.referral)).addTextChangedListener(new SignUpTextWatcher(this, 3));
        // The addon check reads appInfo directly, so a config without an addon section fails here.
        Application application = this.appInfo;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        // With the downline addon off, the referral field is hidden. With it on, the referral is
        // required only if the MOBILE_MARKUP_DOWNLINE entry is ACTIVE and its input_referral
        // status is also ACTIVE.
        if (application.getDataAddon().getMIX_ADDON_DOWNLINE()) {
            Application application2 = this.appInfo;
            if (application2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
            Iterable<ApplicationConfiguration> dataConfig = application2.getDataConfiguration();
            ApplicationConfiguration configMixDownLine = null;
            if (dataConfig != null) {
                // Only the first entry with a matching id counts; later duplicates are ignored.
                Iterator<ApplicationConfiguration> it = dataConfig.iterator();
                while (it.hasNext()) {
                    ApplicationConfiguration next = it.next();
                    if (Intrinsics.areEqual(next.getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                        configMixDownLine = next;
                        break;
                    }
                }
            }
            if (configMixDownLine != null && Intrinsics.areEqual(configMixDownLine.getStatus(), "ACTIVE")) {
                ConfigValue value = configMixDownLine.getValue();
                InputReferral inputReferral;
                // A missing value or input_referral gives null, which never equals "ACTIVE", so
                // the referral stays optional.
                if (Intrinsics.areEqual((value == null || (inputReferral = value.getInput_referral()) == null) ? null : inputReferral.getStatus(), "ACTIVE")) {
                    getSignUpViewModel().referralRequired = true;
                    CpInputEditText cpInputEditText = this.referralInput;
                    if (cpInputEditText != null) {
                        cpInputEditText.setHintValue(getString(R.string.sign_up_referral_hint_required));
                    } else {
                        // The error names the field editTextReferral, after referralInput.
                        Intrinsics.throwUninitializedPropertyAccessException("editTextReferral");
                        throw null;
                    }
                }
            }
        } else {
            ((TextInputEditText) view.findViewById(R.id.referral)).setVisibility(8);
        }
        Application application3 = this.appInfo;
        if (application3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }
        Iterable<ApplicationConfiguration> dataConfig2 = application3.getDataConfiguration();
        // Searched the same way as the downline entry: the first MOBILE_SIGNIN_GOOGLE entry wins,
        // and no list means no entry.
        ApplicationConfiguration configGmailSignIn = null;
        if (dataConfig2 != null) {
            Iterator<ApplicationConfiguration> it2 = dataConfig2.iterator();
            while (it2.hasNext()) {
                ApplicationConfiguration next2 = it2.next();
                if (Intrinsics.areEqual(next2.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    configGmailSignIn = next2;
                    break;
                }
            }
        }
        if (configGmailSignIn != null && Intrinsics.areEqual(configGmailSignIn.getStatus(), "ACTIVE")) {
            ConfigValue value2 = configGmailSignIn.getValue();
            ClientId clientId;
            String clientIdValue = (value2 == null || (clientId = value2.getClient_id()) == null) ? null : clientId.getValue();
            // Email becomes required only when the entry is ACTIVE and carries a non-empty client
            // id; an ACTIVE entry without one leaves email optional.
            if (clientIdValue != null && clientIdValue.length() > 0) {
                getSignUpViewModel().emailRequired = true;
                CpInputEditText cpInputEditText2 = this.emailInput;
                if (cpInputEditText2 != null) {
                    cpInputEditText2.setHintValue(getString(R.string.sign_up_email_hint_required));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                    throw null;
                }
            }
        }
        // A passed Gmail token is stored in the current client's user info, and the client is
        // written back through setClient even when it is null.
        if (this.gmail != null) {
            ApplicationClient client = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
            UserClient userInfo;
            if (client != null && (userInfo = client.getUserInfo()) != null) {
                userInfo.setGmailToken(this.gmail);
            }
            getAuthViewModel().setClient(client);
            ((TextInputEditText) view.findViewById(R.id.email)).setEnabled(false);
        } else {
            ((TextInputEditText) view.findViewById(R.id.email)).setEnabled(true);
        }
        // Prefill runs after the text watchers are attached, so set values go through those
        // watchers like typed input.
        String str3 = this.phone;
        if (str3 != null) {
            ((TextInputEditText) view.findViewById(R.id.phoneNumber)).setText(str3);
        }
        String str4 = this.email;
        if (str4 != null) {
            ((TextInputEditText) view.findViewById(R.id.email)).setText(str4);
        }
        MaterialButton materialButton = this.submitButton;
        if (materialButton != null) {
            // Attached only when the submit_sign_up lookup found the button; otherwise the form
            // has no submit action.
            materialButton.setOnClickListener(new ActionClickListener(21, this));
        }
        CheckBox acceptTerms = (CheckBox) view.findViewById(R.id.checkBox);
        CheckBox acceptPrivacy = (CheckBox) view.findViewById(R.id.checkBox2);

        // Each checkbox gets its own listener instance, 0 for terms and 1 for privacy.
        acceptTerms.setOnCheckedChangeListener(new SignUpToggleListener(this, 0));
        acceptPrivacy.setOnCheckedChangeListener(new SignUpToggleListener(this, 1));
        String str5 = this.userName;
        if (str5 != null) {
            ((TextInputEditText) view.findViewById(R.id.name)).setText(str5);
        }
    }

    public final ReferralForm getSignUpViewModel() {
        // Resolves ReferralForm through the lazy built in the constructor; the first call fixes
        // the owner it is stored under.
        return (ReferralForm) signUpViewModel$delegate.getValue();
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
