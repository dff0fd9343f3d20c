/*
 * Runs a six-box PIN entry screen. onViewCreated binds the boxes and masks each one with
 * PasswordTransformationMethod. The first box gets a PinInputWatcher that holds all six boxes,
 * boxes 2 to 5 get an InputWatcher toward the next box, boxes 2 to 6 get a backspace listener, and
 * the sixth box triggers the completion action UiBindingLambda tagged 16. The view model's
 * pendingCode chooses the start-page texts or the confirm texts, and the confirm case sets mode to
 * "reset-confirm". submitPin shows the loading sheet and runs PrayerWorkTask with the signed-in
 * client and the PIN in the lifecycle scope.
 */
package id.lanmerio.whitelabel.view.account;

import ads.PrayerWorkTask;
import ads.UiBindingLambda;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.account2.AuthFragment;
import app.adapters2.InputWatcher;
import app.payment.BackspaceFocusListener;
import app.payment.PinInputWatcher;
import app.sheet.SimpleSheet;
import app.ui.bind.ClickHandler;
import app.ui.click.AccountFormViewModel;
import app.ui.click.PinSetOwnerStores;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

public final class AccountPinSetFragment extends AuthFragment {
    /**
     * Loading sheet; submitPin shows it and starts a request only when it is not already added.
     */
    public SimpleSheet alertDialog;
    /**
     * Shown at the end of onViewCreated in both branches.
     */
    public Group signConfirmGroup;
    public EditText pinInput1;
    public EditText pinInput2;
    public EditText pinInput3;
    public EditText pinInput4;
    public EditText pinInput5;
    public EditText pinInput6;
    /** The six PIN boxes under the names the PIN callbacks use (same views as pinInput1..6). */
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;

    /**
     * Resolved on the first getViewModel() call, through the three producers below.
     */
    public final ViewModelLazy viewModel7;

    public AccountPinSetFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
        PinSetOwnerStores storeProducer = new PinSetOwnerStores(this, 0);
        PinSetOwnerStores extrasProducer = new PinSetOwnerStores(this, 1);
        PinSetOwnerStores factoryProducer = new PinSetOwnerStores(this, 2);
        // ViewModelLazy takes the store, factory and extras producers in that order, so tag 2 is
        // the factory and tag 1 supplies the extras.
        viewModel7 = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            String param = getArguments().getString("param1");
            param = getArguments().getString("param2");
        }
        
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        alertDialog = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_pin, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setActivity(requireActivity());
        }
        
        this.signConfirmGroup = (Group) view.findViewById(R.id.sign_confirm);
        TextView labelForget = (TextView) view.findViewById(R.id.labelForget);
        TextView titlePin = (TextView) view.findViewById(R.id.title_verify);
        TextView descPin = (TextView) view.findViewById(R.id.message_verify);
        // The forgot-PIN link is hidden on this screen.
        labelForget.setVisibility(View.GONE);
        // Same ids as titlePin and descPin, so these are the same views; they go to the completion
        // action, and the texts set at the end of this method are the ones it finds.
        TextView titleScreenSign = (TextView) view.findViewById(R.id.title_verify);
        TextView descScreenSign = (TextView) view.findViewById(R.id.message_verify);

        this.pinInput1 = (EditText) view.findViewById(R.id.pinText1);
        this.pinInput2 = (EditText) view.findViewById(R.id.pinText2);
        this.pinInput3 = (EditText) view.findViewById(R.id.pinText3);
        this.pinInput4 = (EditText) view.findViewById(R.id.pinText4);
        this.pinInput5 = (EditText) view.findViewById(R.id.pinText5);
        this.pinInput6 = (EditText) view.findViewById(R.id.pinText6);
        this.editTextNumber1 = this.pinInput1;
        this.editTextNumber2 = this.pinInput2;
        this.editTextNumber3 = this.pinInput3;
        this.editTextNumber4 = this.pinInput4;
        this.editTextNumber5 = this.pinInput5;
        this.editTextNumber6 = this.pinInput6;

        // Each null check throws UninitializedPropertyAccessException with the Kotlin property
        // name, so a layout without one of the pinText ids fails here.
        EditText current = this.pinInput1;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // The mask draws each digit as a dot on screen; getText still returns the digit.
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());
        current = this.pinInput2;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());
        current = this.pinInput3;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());
        current = this.pinInput4;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());
        current = this.pinInput5;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());
        current = this.pinInput6;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        current.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Ref.BooleanRef is a mutable boolean box that starts false; it is shared with the click
        // handler, so the reveal state lasts between clicks.
        Ref.BooleanRef passwordSw = new Ref.BooleanRef();
        ImageView menuPassword = (ImageView) view.findViewById(R.id.imageReveralPin);
        LinearLayout layoutMenuPassword = (LinearLayout) view.findViewById(R.id.reveralPin);
        layoutMenuPassword.setOnClickListener(new ClickHandler(passwordSw, this, menuPassword, 11));

        EditText first = this.pinInput1;
        if (first == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        EditText second = this.pinInput2;
        if (second == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText third = this.pinInput3;
        if (third == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText fourth = this.pinInput4;
        if (fourth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText fifth = this.pinInput5;
        if (fifth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText sixth = this.pinInput6;
        if (sixth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        // Only the first box gets this watcher, and it holds all six boxes; box 1 gets no
        // InputWatcher of its own.
        first.addTextChangedListener(new PinInputWatcher(first, second, third, fourth, fifth, sixth));

        // Move focus forward to the next digit once a digit is typed
        current = this.pinInput2;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText next = this.pinInput3;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        current.addTextChangedListener(new InputWatcher(current, next));
        current = this.pinInput3;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        next = this.pinInput4;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        current.addTextChangedListener(new InputWatcher(current, next));
        current = this.pinInput4;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        next = this.pinInput5;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        current.addTextChangedListener(new InputWatcher(current, next));
        current = this.pinInput5;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        next = this.pinInput6;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        current.addTextChangedListener(new InputWatcher(current, next));

        // Box 6 has no next box, so it gets the completion watcher instead.
        current = this.pinInput6;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        UiBindingLambda pinCompleteAction = new UiBindingLambda(this, titleScreenSign, descScreenSign, 16);
        // Fully qualified because app.adapters2.InputWatcher is already imported under the same
        // simple name.
        current.addTextChangedListener(new app.input.InputWatcher(7, pinCompleteAction));

        // Backspace on an empty digit moves focus back to the previous one
        current = this.pinInput2;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText previous = this.pinInput1;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // Box 1 gets no key listener because no box comes before it.
        current.setOnKeyListener(new BackspaceFocusListener(current, previous));
        current = this.pinInput3;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        previous = this.pinInput2;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        current.setOnKeyListener(new BackspaceFocusListener(current, previous));
        current = this.pinInput4;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        previous = this.pinInput3;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        current.setOnKeyListener(new BackspaceFocusListener(current, previous));
        current = this.pinInput5;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        previous = this.pinInput4;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        current.setOnKeyListener(new BackspaceFocusListener(current, previous));
        current = this.pinInput6;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        previous = this.pinInput5;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        current.setOnKeyListener(new BackspaceFocusListener(current, previous));

        // pendingCode is a nullable Integer. Null, or any id other than the verify-method action,
        // takes the start-page branch, which leaves mode unchanged.
        Integer actionId = this.getViewModel().pendingCode;
        if (actionId == null || actionId.intValue() != R.id.action_blankFragment_to_accountVerifyMethodFragment) {
            titlePin.setText(this.getString(R.string.sign_pin_start_page));
            descPin.setText(this.getString(R.string.sign_pin_start_desc));
            Group group = this.signConfirmGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
                throw null;
            }
            group.setVisibility(View.VISIBLE);
            return;
        }
        // A changed PIN is asked twice: each opening starts at the first entry (UiBindingLambda 16).
        this.getViewModel().mode = "reset-confirm";
        // This branch differs from the one above only in its texts and the mode it sets.
        titlePin.setText(this.getString(R.string.sign_pin_page));
        descPin.setText(this.getString(R.string.sign_pin_desc));
        Group group = this.signConfirmGroup;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
            throw null;
        }
        group.setVisibility(View.VISIBLE);
    }

    public final void submitPin(String pin) {
        // authUser may be null; it is passed to PrayerWorkTask as it is.
        ApplicationClient authUser = (ApplicationClient) this.getAuthViewModel().getClientLiveData().getValue();
        if (authUser != null) {
            UserClient userObj = authUser.getUserInfo();
            if (userObj != null) {
                userObj.getPhoneNumber();
            }
        }

        SimpleSheet sheet = this.alertDialog;
        // With no sheet, or with the sheet already added, the call does nothing: no loading state
        // and no request. A repeated completion while the sheet is up therefore starts no second
        // request.
        if (sheet != null && !sheet.isAdded()) {
            SimpleSheet loadingSheet = this.alertDialog;
            if (loadingSheet != null) {
                // showLoading runs before show so the sheet opens in its loading state.
                loadingSheet.showLoading();
            }
            loadingSheet = this.alertDialog;
            if (loadingSheet != null) {
                loadingSheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            // The lifecycle scope cancels the coroutine when the fragment is destroyed; the empty
            // context and DEFAULT start schedule it right away on the scope's own dispatcher.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrayerWorkTask(this, authUser, pin, null, 15));
        }
    }

    public final AccountFormViewModel getViewModel() {
        // The first call creates or fetches the view model through the producers; later calls
        // return the same instance.
        return (AccountFormViewModel) this.viewModel7.getValue();
    }
}
