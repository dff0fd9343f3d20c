/*
 * Runs the PIN screen of the sign flow: it masks six one-digit fields, chains them with text
 * watchers and backspace listeners, and sets titles, back handling and the forget link by the
 * token in the shared sign view model. Fields are bound in onViewCreated, so the listener setup
 * and the mode branch both depend on those lookups finding every view. submitPin reads the phone
 * number from the auth view model's client, shows the loading sheet made in onCreate, and starts
 * PinAndCatalogTask in the fragment's lifecycle scope. checkNotificationToken either requests a
 * messaging token or, when no Firebase app exists, marks the user as logged in at once.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.account2.AuthFragment;


import app.ui.bind.ClickHandler;
import app.ui.bind.MultiCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import app.adapters2.InputWatcher;

import ads.CallbackDispatcher;
import ads.UiBindingLambda;

import app.mainmenu.PinAndCatalogTask;


import app.payment.BackspaceFocusListener;
import app.payment.PinInputWatcher;

import app.sheet.SimpleSheet;

import app.sign.hilt.PinClickListener;
import app.sign.hilt.SignPinViewModelSource;
import app.sign.hilt.SignSharedViewModel;



public final class SignPinFragment extends AuthFragment {

    /**
     * The six PIN digit fields, in screen order. They are null until onViewCreated binds them to
     * pinText1 through pinText6, and each is also copied into the matching editTextNumber field.
     */
    public EditText pinInput1;
    public EditText pinInput2;
    public EditText pinInput3;
    public EditText pinInput4;
    public EditText pinInput5;
    public EditText pinInput6;
    /** The six digit fields under the names the PIN watcher uses. */
    public EditText editTextNumber1, editTextNumber2, editTextNumber3, editTextNumber4, editTextNumber5, editTextNumber6;
    /**
     * Confirmation group from sign_confirm; onViewCreated makes it visible in both modes.
     */
    public Group signConfirm;
    public TextView labelForget;
    /**
     * Created and put in loading state in onCreate, then reused by every submitPin call. Whether
     * it is currently added to a fragment manager is what tells submitPin a request is already
     * running.
     */
    public SimpleSheet loadingSheet;

    /**
     * Resolves SignSharedViewModel on first getValue; the three SignPinViewModelSource instances
     * fill the store, factory and extras slots of ViewModelLazy, in that order.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * A token request is made only when at least one FirebaseApp is initialized for this context,
     * since FirebaseMessaging.getInstance needs a default app.
     */
    public static final void checkNotificationToken(SignPinFragment this$0) {
        this$0.requireContext().getApplicationContext();
        if (!FirebaseApp.getApps(this$0.requireContext()).isEmpty()) {
            // The token comes back asynchronously; the completed task goes to a CallbackDispatcher
            // holding this fragment, so anything done with the token happens there, after this
            // method has returned.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(21, this$0));
        } else {
            // Without Firebase there is no token to wait for, so logged-in is set to TRUE right
            // away.
            this$0.getAuthViewModel().setLoggedIn(Boolean.TRUE);
        }
    }

    public SignPinFragment() {
        super();
        // Only builds the lazy; the view model is not looked up until getViewModel is first
        // called, which onViewCreated does when it reads the token.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignSharedViewModel.class), new SignPinViewModelSource(this, 0), new SignPinViewModelSource(this, 2), new SignPinViewModelSource(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("paramGmail");
        }
        // The sheet is made here, once per fragment instance, so submitPin only has to show it and
        // does not create a new one on each attempt.
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        this.loadingSheet = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_pin, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup is cast straight to its field type; a missing id leaves the field null, and
        // the checks below then throw an UninitializedPropertyAccessException.
        View findViewById = view.findViewById(R.id.sign_confirm);
        this.signConfirm = (Group) findViewById;
        View findViewById2 = view.findViewById(R.id.labelForget);
        this.labelForget = (TextView) findViewById2;
        TextView titleText = view.findViewById(R.id.title_verify);
        TextView messageText = view.findViewById(R.id.message_verify);
        CpToolbar toolbar = view.findViewById(R.id.toolbar);
        // These use the same ids as titleText and messageText, so they reach the same views; they
        // are the references handed to the last field's watcher.
        TextView titleTextInside = view.findViewById(R.id.title_verify);
        TextView messageTextInside = view.findViewById(R.id.message_verify);
        View findViewById3 = view.findViewById(R.id.pinText1);
        this.pinInput1 = (EditText) findViewById3;
        this.editTextNumber1 = this.pinInput1;
        View findViewById4 = view.findViewById(R.id.pinText2);
        this.pinInput2 = (EditText) findViewById4;
        this.editTextNumber2 = this.pinInput2;
        View findViewById5 = view.findViewById(R.id.pinText3);
        this.pinInput3 = (EditText) findViewById5;
        this.editTextNumber3 = this.pinInput3;
        View findViewById6 = view.findViewById(R.id.pinText4);
        this.pinInput4 = (EditText) findViewById6;
        this.editTextNumber4 = this.pinInput4;
        View findViewById7 = view.findViewById(R.id.pinText5);
        this.pinInput5 = (EditText) findViewById7;
        this.editTextNumber5 = this.pinInput5;
        View findViewById8 = view.findViewById(R.id.pinText6);
        this.pinInput6 = (EditText) findViewById8;
        this.editTextNumber6 = this.pinInput6;
        EditText editText = this.pinInput1;
        // The exception message names the field as editTextNumber1, not pinInput1, and the same
        // pattern is used for the other five fields.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // Digits are masked from the start; the reveal control set up below is what can change
        // this.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText editText2 = this.pinInput2;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText editText3 = this.pinInput3;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText editText4 = this.pinInput4;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        editText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText editText5 = this.pinInput5;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        editText5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText editText6 = this.pinInput6;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        editText6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // A mutable boolean box, starting false, shared with the click handler so the reveal state
        // lasts across clicks on the reveralPin row.
        Ref.BooleanRef passwordVisibility = new Ref.BooleanRef();
        ImageView revealIcon = (ImageView) view.findViewById(R.id.imageReveralPin);
        ((LinearLayout) view.findViewById(R.id.reveralPin)).setOnClickListener(new ClickHandler(passwordVisibility, this, revealIcon, 7));
        EditText editText7 = this.pinInput1;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        EditText editText8 = this.pinInput2;
        if (editText8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText editText9 = this.pinInput3;
        if (editText9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText editText10 = this.pinInput4;
        if (editText10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText editText11 = this.pinInput5;
        if (editText11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText editText12 = this.pinInput6;
        // The whole listener setup runs only when the sixth field is bound; otherwise control
        // jumps to the throw at the end of the method.
        if (editText12 != null) {
            // Only the first field gets a watcher that holds all six fields.
            editText7.addTextChangedListener(new PinInputWatcher(editText7, editText8, editText9, editText10, editText11, editText12));
            EditText editText13 = this.pinInput2;
            if (editText13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                throw null;
            }
            EditText editText14 = this.pinInput3;
            if (editText14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            // Fields two to five each get an InputWatcher holding the field itself and the next
            // one, forming a chain 2→3, 3→4, 4→5, 5→6.
            editText13.addTextChangedListener(new InputWatcher(editText13, editText14));
            EditText editText15 = this.pinInput3;
            if (editText15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            EditText editText16 = this.pinInput4;
            if (editText16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            editText15.addTextChangedListener(new InputWatcher(editText15, editText16));
            EditText editText17 = this.pinInput4;
            if (editText17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            EditText editText18 = this.pinInput5;
            if (editText18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            editText17.addTextChangedListener(new InputWatcher(editText17, editText18));
            EditText editText19 = this.pinInput5;
            if (editText19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            EditText editText20 = this.pinInput6;
            if (editText20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                throw null;
            }
            editText19.addTextChangedListener(new InputWatcher(editText19, editText20));
            EditText editText21 = this.pinInput6;
            if (editText21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                throw null;
            }
            // The last field gets a different watcher type, built around a lambda holding this
            // fragment and the title and message views; it is the only watcher given access to
            // those views.
            editText21.addTextChangedListener(new app.input.InputWatcher(7, new UiBindingLambda(this, titleTextInside, messageTextInside, 14)));
            EditText editText22 = this.pinInput2;
            if (editText22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                throw null;
            }
            EditText editText23 = this.pinInput1;
            if (editText23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
                throw null;
            }
            // Backspace listeners pair each field with the one before it (2→1 up to 6→5); the
            // first field has no earlier field and gets none.
            editText22.setOnKeyListener(new BackspaceFocusListener(editText22, editText23));
            EditText editText24 = this.pinInput3;
            if (editText24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            EditText editText25 = this.pinInput2;
            if (editText25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
                throw null;
            }
            editText24.setOnKeyListener(new BackspaceFocusListener(editText24, editText25));
            EditText editText26 = this.pinInput4;
            if (editText26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            EditText editText27 = this.pinInput3;
            if (editText27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
                throw null;
            }
            editText26.setOnKeyListener(new BackspaceFocusListener(editText26, editText27));
            EditText editText28 = this.pinInput5;
            if (editText28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            EditText editText29 = this.pinInput4;
            if (editText29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
                throw null;
            }
            editText28.setOnKeyListener(new BackspaceFocusListener(editText28, editText29));
            EditText editText30 = this.pinInput6;
            if (editText30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
                throw null;
            }
            EditText editText31 = this.pinInput5;
            if (editText31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
                throw null;
            }
            editText30.setOnKeyListener(new BackspaceFocusListener(editText30, editText31));
            // The token picks the mode: "confirm" and "reset-confirm" show the confirmation texts
            // and intercept back, and any other value, null included, shows the start texts.
            if (!Intrinsics.areEqual(getViewModel().token, "confirm") && !Intrinsics.areEqual(getViewModel().token, "reset-confirm")) {
                titleText.setText(getString(R.string.sign_pin_start_page));
                messageText.setText(getString(R.string.sign_pin_start_desc));
                Group group = this.signConfirm;
                if (group != null) {
                    // 0 is View.VISIBLE; the group is shown in both branches, so the mode only
                    // changes the texts, back handling and the forget label.
                    group.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                    throw null;
                }
            } else {
                // Confirmation step: back navigation is handled here and the forget link is hidden
                toolbar.setOnBackClick(new PinClickListener(this, 0));
                ((ImageButton) toolbar.findViewById(R.id.toolbarBack)).setOnClickListener(toolbar.getOnBackClick());
                // Tied to the view lifecycle owner and enabled from the start, so system back goes
                // to the MultiCallback while this view exists and the callback is dropped when the
                // view is destroyed.
                OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new MultiCallback(17, this));
                titleText.setText(getString(R.string.sign_pin_page));
                messageText.setText(getString(R.string.sign_pin_desc));
                Group group2 = this.signConfirm;
                if (group2 != null) {
                    group2.setVisibility(0);
                    TextView textView = this.labelForget;
                    if (textView != null) {
                        // 8 is View.GONE, so the forget link takes no space on the confirmation
                        // step.
                        textView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("labelForget");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                    throw null;
                }
            }
            TextView textView2 = this.labelForget;
            if (textView2 != null) {
                // Set in both modes, even though in confirmation mode the label is gone and cannot
                // be tapped.
                textView2.setOnClickListener(new PinClickListener(this, 1));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("labelForget");
                throw null;
            }
        }
        // Reached only when the sixth field lookup gave null at the check above.
        Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
        throw null;
    }

    /**
     * Safe to call repeatedly: while the loading sheet is added, further calls do nothing, so only
     * one PinAndCatalogTask runs at a time.
     */
    public final void submitPin(String pin) {
        ApplicationClient appInfo = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo;
        // The phone is null when the client or its user info is missing, and is passed to the task
        // as it is.
        String phone = (appInfo == null || (userInfo = appInfo.getUserInfo()) == null) ? null : userInfo.getPhoneNumber();
        // Nothing happens if loadingSheet is still null, i.e. onCreate has not run yet.
        if (this.loadingSheet != null && !this.loadingSheet.isAdded()) {
            SimpleSheet simpleSheet = this.loadingSheet;
            if (simpleSheet != null) {
                simpleSheet.showLoading();
            }
            SimpleSheet simpleSheet2 = this.loadingSheet;
            if (simpleSheet2 != null) {
                simpleSheet2.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            // The task runs in the fragment's lifecycle scope on the default dispatcher context,
            // so it is cancelled when the fragment is destroyed; it gets this fragment, the
            // client, the PIN and the phone.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(this, appInfo, pin, phone, null));
        }
    }

    /**
     * Each call goes through the lazy delegate; only the first call creates or looks up the view
     * model.
     */
    public final SignSharedViewModel getViewModel() {
        return (SignSharedViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The page's mode and the first PIN typed. The mode starts as the shared sign token
     * ("confirm", "reset-confirm", "sign" ...); the first entry stores pin here and
     * "reset-confirm" turns into "reset", so the second entry is compared against it.
     */
    public static final class Args {
        public String mode;
        public String pin;
    }

    private Args args;

    /**
     * The mode is copied from the token only when Args is first created; later changes to the
     * shared token do not reach an existing Args.
     */
    public final Args getArgs() {
        if (this.args == null) {
            this.args = new Args();
            this.args.mode = getViewModel().token;
        }
        return this.args;
    }

    /** Called once the PIN step has stored the session: registers for messages, then signs in. */
    public static final void onVerified(SignPinFragment fragment) {
        // Only delegates, so the Firebase check and the logged-in fallback are those of
        // checkNotificationToken.
        checkNotificationToken(fragment);
    }
}
