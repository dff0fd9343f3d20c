/*
 * Sets up a sign-up verification screen. It inflates a layout holding a list of verify methods,
 * phone, email and answer inputs, six single-character PIN boxes and a submit button, and wires
 * them to an AuthChallengeViewModel obtained lazily through viewModelLazy. In onViewCreated,
 * LiveData from that view model (timer, loading, verifying, status, question, error message and
 * submit enabled) is observed against the view lifecycle, and text watchers feed edits back. The
 * PIN boxes are chained to one another, and a config list read from shared preferences decides
 * whether the security question is shown and sets the view model's submitLocked. Last, the method
 * marks input as loading and starts verifyRegisterOtp in the view model scope. Most view fields
 * have an alias field holding the same reference, and both are assigned together in onViewCreated.
 */
package id.lanmerio.whitelabel.view.sign;

import app.account.AccountViewModel;

import ads.ActionClickListener;
import ads.ActionClickListener2;
import ads.ActionDispatcher;
import ads.DelegatingObserver;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bind.MultiCallback;

import app.auth.challenge.AuthChallengeViewModel;
import app.auth.challenge.RegisterOtpSuspendKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import observers.IndexedObserver;

import app.payment.BackspaceFocusListener;
import app.payment.PinInputWatcher;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;

import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignUpVerifyMethodFragment;
import signup.SignUpVerifyMethodArgs;
import app.sign.hilt.SignUpVerifyMethodObserver;
import app.sign.hilt.SignUpVerifyMethodTextWatcher;

import app.adapters2.InputWatcher;

import app.adapters2.MultiTypeAdapter;

/**
 * getAuthViewModel is inherited from HiltSignUpVerifyMethodFragment; this class reaches the
 * account view model through it and the challenge view model through viewModelLazy.
 */
public final class SignUpVerifyMethodFragment extends HiltSignUpVerifyMethodFragment {
    /**
     * The view fields stay null until onViewCreated assigns them, so any handler that runs before
     * then reads null.
     */
    public LinearLayoutCompat dataCompletionLayout;
    public RecyclerView listVerifyMethod;
    public CpInputEditText emailInput;
    public CpInputEditText phoneNumberInput;
    public CpInputEditText answerInput;
    public Group signConfirmGroup;
    public TextView messageVerifyText;
    public TextView titleVerifyText;
    public TextView questionText;
    public MaterialButton submitRequestOtp;
    /**
     * Order matters here: onViewCreated pairs each box with the next one for text watchers and
     * with the previous one for key listeners.
     */
    public EditText pinEditText1, pinEditText2, pinEditText3, pinEditText4, pinEditText5, pinEditText6;
    /**
     * Created in onCreate rather than onViewCreated, so it exists before any view does and lasts
     * as long as this fragment instance; loadingSheet points to the same object.
     */
    public SimpleSheet sessionHelper;
    /** The same sheet as sessionHelper, under the name the sheet observers use. */
    public SimpleSheet loadingSheet;
    /** The views above under the names the click and input handlers use. */
    public Group signConfirm;
    public TextView title, message;
    public LinearLayoutCompat linearlayoutDataCompletion;
    public CpInputEditText editTextPhoneNumber, editTextEmail, editTextAnswer;
    public EditText editTextNumber1, editTextNumber2, editTextNumber3, editTextNumber4, editTextNumber5, editTextNumber6;
    /**
     * Resolves the view model on its first getValue. The constructor only wires the producers, so
     * no view model exists until getViewModel is called.
     */
    public final ViewModelLazy viewModelLazy;

    public SignUpVerifyMethodFragment() {
        Reflection.getOrCreateKotlinClass(SignUpVerifyMethodArgs.class);
        ProviderLambda ownerProducer = new ProviderLambda(10, this);
        ProviderLambda ownerInitializer = new ProviderLambda(11, ownerProducer);
        // LazyThreadSafetyMode.NONE uses no locking, so the owner should be reached first from a
        // single thread, which for a fragment is the main thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthChallengeViewModel.class);
        // The store, extras and factory producers all read the same owner lazy, so the view model
        // is stored in and built for that one owner.
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(owner, 14);
        ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(owner, 15);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(7, this, owner);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * After the first call, each call returns the instance cached by viewModelLazy;
     * getChallengeViewModel below is the same lookup under another name.
     */
    public final AuthChallengeViewModel getViewModel() {
        return (AuthChallengeViewModel) this.viewModelLazy.getValue();
    }

    public final AuthChallengeViewModel getChallengeViewModel() {
        return getViewModel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws IllegalStateException when the fragment is not attached; during
        // onCreate it is attached.
        SimpleSheet sheet = new SimpleSheet(requireContext());
        // The loading state is shown right away, before the view is even inflated.
        sheet.showLoading();
        this.sessionHelper = sheet;
        this.loadingSheet = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_sign_up_verify_method, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, final Bundle bundle) {

        // The list is looked up first because all setup below runs only when it is found; if it is
        // missing, the final else throws UninitializedPropertyAccessException naming
        // listVerifyMethod.
        View findViewById = view.findViewById(R.id.list_verify_method);
        this.listVerifyMethod = (RecyclerView) findViewById;

        String phoneNumber;
        BaseBundle bundle2 = this.getArguments();
        // Falls back to an empty string when there are no arguments or no "phone" key, so the
        // phone field later receives "" and never null.
        if (bundle2 == null || (phoneNumber = bundle2.getString("phone")) == null) {
            phoneNumber = "";
        }
        // getValue reads the client as it is at this moment and may return null; the submit
        // listener receives this snapshot, not later updates.
        ApplicationClient applicationClient = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();

        SignUpVerifyMethodObserver eventListener = new SignUpVerifyMethodObserver(this, 0);
        // The adapter gets observer index 0 as its event listener; indices 1 to 4 of the same
        // class are used for the LiveData below.
        final MultiTypeAdapter bindingAdapter = new MultiTypeAdapter(eventListener);

        RecyclerView recyclerView = this.listVerifyMethod;
        if (recyclerView != null) {
            recyclerView.setAdapter(bindingAdapter);

            LiveData timer = getViewModel().getTimer();
            MultiCallback adapterCallback = new MultiCallback(18, bindingAdapter);
            // Timer values go to a callback around the adapter, not to the fragment. Observing
            // with getViewLifecycleOwner removes the observer when the view is destroyed, so a
            // recreated view does not stack duplicate observers.
            timer.observe(getViewLifecycleOwner(), new DelegatingObserver(adapterCallback, 21));

            LiveData loading = getViewModel().getLoading();
            SignUpVerifyMethodObserver loadingObserver = new SignUpVerifyMethodObserver(this, 1);
            loading.observe(getViewLifecycleOwner(), new DelegatingObserver(loadingObserver, 21));

            LiveData verifying = getViewModel().getVerifying();
            SignUpVerifyMethodObserver verifyingObserver = new SignUpVerifyMethodObserver(this, 2);
            verifying.observe(getViewLifecycleOwner(), new DelegatingObserver(verifyingObserver, 21));

            LiveData status = getViewModel().getStatus();
            // The status dispatcher is given the root view as well as the fragment.
            ActionDispatcher statusDispatcher = new ActionDispatcher(15, this, view);
            status.observe(getViewLifecycleOwner(), new DelegatingObserver(statusDispatcher, 21));

            LiveData question = getViewModel().getQuestion();
            SignUpVerifyMethodObserver questionObserver = new SignUpVerifyMethodObserver(this, 3);
            question.observe(getViewLifecycleOwner(), new DelegatingObserver(questionObserver, 21));

            // The error message observer is attached directly, without the DelegatingObserver
            // wrapper the other streams use.
            IndexedObserver observerLambda = new IndexedObserver(8, this);
            getViewModel().getErrorMessage().observe(getViewLifecycleOwner(), observerLambda);

            LiveData isAvailableSubmit = getViewModel().getSubmitEnabled();
            SignUpVerifyMethodObserver isAvailableSubmitObserver = new SignUpVerifyMethodObserver(this, 4);
            isAvailableSubmit.observe(getViewLifecycleOwner(), new DelegatingObserver(isAvailableSubmitObserver, 21));

            // Each view here is stored in its own field and in the alias the handlers read; change
            // both together or the two will point at different views.
            View phoneView = view.findViewById(R.id.sign_confirm);
            this.signConfirmGroup = (Group) phoneView;
            this.signConfirm = this.signConfirmGroup;

            View findViewById2 = view.findViewById(R.id.title_verify);
            this.titleVerifyText = (TextView) findViewById2;
            this.title = this.titleVerifyText;

            View findViewById3 = view.findViewById(R.id.message_verify);
            this.messageVerifyText = (TextView) findViewById3;
            this.message = this.messageVerifyText;

            View findViewById4 = view.findViewById(R.id.text_question);
            this.questionText = (TextView) findViewById4;

            View findViewById5 = view.findViewById(R.id.linearlayout_data_completion);
            this.dataCompletionLayout = (LinearLayoutCompat) findViewById5;
            this.linearlayoutDataCompletion = this.dataCompletionLayout;

            View findViewById6 = view.findViewById(R.id.input_phone_number);
            this.phoneNumberInput = (CpInputEditText) findViewById6;
            this.editTextPhoneNumber = this.phoneNumberInput;

            View findViewById7 = view.findViewById(R.id.input_email);
            this.emailInput = (CpInputEditText) findViewById7;
            this.editTextEmail = this.emailInput;

            View findViewById8 = view.findViewById(R.id.input_answer);
            this.answerInput = (CpInputEditText) findViewById8;
            this.editTextAnswer = this.answerInput;

            View findViewById9 = view.findViewById(R.id.submit_request_otp);
            this.submitRequestOtp = (MaterialButton) findViewById9;

            // Watchers 0, 1 and 2 go on the phoneNumber, email and answer ids, which are different
            // ids from input_phone_number, input_email and input_answer above.
            View phoneNumberTV = view.findViewById(R.id.phoneNumber);
            ((TextView) phoneNumberTV).addTextChangedListener(new SignUpVerifyMethodTextWatcher(this, 0));

            View emailTV = view.findViewById(R.id.email);
            ((TextView) emailTV).addTextChangedListener(new SignUpVerifyMethodTextWatcher(this, 1));

            // The watchers are attached before the phone argument is written into the field below,
            // so that setText also runs watcher 0 with the prefilled number.
            View answerTV = view.findViewById(R.id.answer);
            ((TextView) answerTV).addTextChangedListener(new SignUpVerifyMethodTextWatcher(this, 2));

            ((TextInputEditText) view.findViewById(R.id.phoneNumber)).setText(phoneNumber);

            //pin input

            ApplicationClient applicationClient1 = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();

            // Each PIN box is stored under two names; the null checks below report missing boxes
            // using the editTextNumber names.
            View pinView1 = view.findViewById(R.id.pinText1);
            this.pinEditText1 = (EditText)pinView1;
            this.editTextNumber1 = this.pinEditText1;
            View pinView2 = view.findViewById(R.id.pinText2);
            this.pinEditText2 = (EditText)pinView2;
            this.editTextNumber2 = this.pinEditText2;
            View pinView3 = view.findViewById(R.id.pinText3);
            this.pinEditText3 = (EditText)pinView3;
            this.editTextNumber3 = this.pinEditText3;
            View pinView4 = view.findViewById(R.id.pinText4);
            this.pinEditText4 = (EditText)pinView4;
            this.editTextNumber4 = this.pinEditText4;
            View pinView5 = view.findViewById(R.id.pinText5);
            this.pinEditText5 = (EditText)pinView5;
            this.editTextNumber5 = this.pinEditText5;
            View pinView6 = view.findViewById(R.id.pinText6);
            this.pinEditText6 = (EditText)pinView6;
            this.editTextNumber6 = this.pinEditText6;

            // Only box 1 gets the watcher built from all six boxes. The nested checks throw for
            // the first of boxes 1 to 5 that was not found.
            EditText editText1 = this.pinEditText1;
            if (editText1 != null) {
                EditText editText2 = this.pinEditText2;
                if (editText2 != null) {
                    EditText editText3 = this.pinEditText3;
                    if (editText3 != null) {
                        EditText editText4 = this.pinEditText4;
                        if (editText4 != null) {
                            EditText editText5 = this.pinEditText5;
                            if (editText5 != null) {
                                EditText editText6 = this.pinEditText6;
                                PinInputWatcher pinInputWatcher = new PinInputWatcher(editText1, editText2, editText3, editText4, editText5, editText6);
                                editText1.addTextChangedListener(pinInputWatcher);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                throw null;
            }
            // Boxes 2 to 5 each get an InputWatcher built from that box and the box after it.
            EditText editText2 = this.pinEditText2;
            if (editText2 != null) {
                EditText editText3 = this.pinEditText3;
                if (editText3 != null) {
                    editText2.addTextChangedListener(new InputWatcher(editText2, editText3));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                throw null;
            }
            EditText editText3 = this.pinEditText3;
            if (editText3 != null) {
                EditText editText4 = this.pinEditText4;
                if (editText4 != null) {
                    editText3.addTextChangedListener(new InputWatcher(editText3, editText4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            EditText editText4 = this.pinEditText4;
            if (editText4 != null) {
                EditText editText5 = this.pinEditText5;
                if (editText5 != null) {
                    editText4.addTextChangedListener(new InputWatcher(editText4, editText5));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            EditText editText5 = this.pinEditText5;
            if (editText5 != null) {
                EditText editText6 = this.pinEditText6;
                if (editText6 != null) {
                    editText5.addTextChangedListener(new InputWatcher(editText5, editText6));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            // Box 6 gets a different watcher whose action carries applicationClient1, which is
            // read again from the client LiveData just before the PIN setup.
            EditText editText6 = this.pinEditText6;
            if (editText6 != null) {
                editText6.addTextChangedListener(new app.input.InputWatcher(7, new ActionDispatcher(16, this, applicationClient1)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                throw null;
            }

            // Boxes 2 to 6 each get a key listener built from that box and the box before it; box
            // 1 gets none.
            editText2 = this.pinEditText2;
            if (editText2 != null) {
                EditText editText1a = this.pinEditText1;
                if (editText1a != null) {
                    editText2.setOnKeyListener(new BackspaceFocusListener(editText2, editText1a));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                throw null;
            }
            editText3 = this.pinEditText3;
            if (editText3 != null) {
                editText2 = this.pinEditText2;
                if (editText2 != null) {
                    editText3.setOnKeyListener(new BackspaceFocusListener(editText3, editText2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            editText4 = this.pinEditText4;
            if (editText4 != null) {
                editText3 = this.pinEditText3;
                if (editText3 != null) {
                    editText4.setOnKeyListener(new BackspaceFocusListener(editText4, editText3));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            editText5 = this.pinEditText5;
            if (editText5 != null) {
                editText4 = this.pinEditText4;
                if (editText4 != null) {
                    editText5.setOnKeyListener(new BackspaceFocusListener(editText5, editText4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            editText6 = this.pinEditText6;
            if (editText6 != null) {
                editText5 = this.pinEditText5;
                if (editText5 != null) {
                    editText6.setOnKeyListener(new BackspaceFocusListener(editText6, editText5));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                throw null;
            }

            //pin input

            ((TextView) view.findViewById(R.id.labelHub)).setOnClickListener(new ActionClickListener(23, this));

            // Mode 0 is MODE_PRIVATE. When the "assets" key is absent, the default string is
            // parsed instead.
            String remoteConfig = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
            // Gson returns null for empty input, and that null leads to the question being hidden.
            // Malformed JSON throws JsonSyntaxException, which is not caught here.
            Object object = new Gson().fromJson(remoteConfig, Application.class);
            Application application = (Application) object;

            // The security question is shown only when the OTP challenge configuration is active
            Iterable configs = application != null ? application.getDataConfiguration() : null;
            ApplicationConfiguration configuration = null;
            if (configs != null) {
                Iterator iterator = configs.iterator();

                // Stops at the first item whose config_id matches, so later items with the same id
                // are ignored.
                while(iterator.hasNext()) {
                    Object item = iterator.next();

                    String dzConfigId = ((ApplicationConfiguration)item).getConfig_id();
                    // areEqual is null-safe, so items with a null id are skipped instead of
                    // throwing.
                    if (Intrinsics.areEqual(dzConfigId, "MOBILE_CHALENGE_OTP")) {
                        configuration = (ApplicationConfiguration)item;
                        break;
                    }
                }
            }

            // The status must equal "ACTIVE" exactly. Any other status, a null status, or no
            // matching item takes the else branch and hides the question.
            if (configuration != null && Intrinsics.areEqual(configuration.getStatus(), "ACTIVE")) {
                ((TextView) view.findViewById(R.id.text_title_question)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.text_question)).setVisibility(View.VISIBLE);
                ((CpInputEditText) view.findViewById(R.id.input_answer)).setVisibility(View.VISIBLE);
                // The view model outlives the view, so submitLocked is set again on every view
                // creation to match the config read now.
                getViewModel().submitLocked = Boolean.TRUE;
            } else {
                ((TextView) view.findViewById(R.id.text_title_question)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.text_question)).setVisibility(View.GONE);
                ((CpInputEditText) view.findViewById(R.id.input_answer)).setVisibility(View.GONE);
                getViewModel().submitLocked = Boolean.FALSE;
            }

            // Checked against null before use; if the button id is missing, this throws
            // UninitializedPropertyAccessException naming submitRequestOtp.
            MaterialButton submitV = this.submitRequestOtp;
            if (submitV != null) {
                final ApplicationClient finalProfile = applicationClient;
                // The listener gets the client value read at the top of this method, which may be
                // null.
                ActionClickListener2 submitBtnClickListener = new ActionClickListener2(20, this, finalProfile);
                submitV.setOnClickListener(submitBtnClickListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("submitRequestOtp");
                throw null;
            }

            AuthChallengeViewModel v = getViewModel();
            AccountViewModel w = getAccountViewModel();
            // Set before launch so observers see the loading state before the coroutine runs;
            // setValue must run on the main thread, which onViewCreated does.
            v.getLoadingInput().setValue(Boolean.TRUE);
            // The coroutine runs in the view model scope, so it keeps going if the view is
            // destroyed and is cancelled only when the view model is cleared. Each call to
            // onViewCreated starts another one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(v), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterOtpSuspendKt.verifyRegisterOtp(v, w, continuation));
        } else {
            // Reached only when the list view was not found, in which case none of the observers
            // or listeners above are attached.
            Intrinsics.throwUninitializedPropertyAccessException("listVerifyMethod");
            throw null;
        }
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        // Returns exactly what getAuthViewModel returns.
        return getAuthViewModel();
    }
    /**
     * A third accessor for the same value as getAccountViewModel.
     */
    public app.account.AccountViewModel getSession() {
        return getAuthViewModel();
    }
}
