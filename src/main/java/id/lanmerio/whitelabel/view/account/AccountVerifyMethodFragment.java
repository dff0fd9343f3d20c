/*
 * A screen that lists ways to verify the account, built from the signed-in user's phone number and
 * email, then takes a code across six PIN fields. Two view models are resolved lazily through
 * ViewModelLazy: an AccountFormViewModel and a SignSharedViewModel, the second holding a
 * CountDownTimer session and an events LiveData. onViewCreated binds the views, chains watchers
 * and key listeners across the six fields, and sets the method list adapter. It also observes the
 * events to update that adapter and launches loadVerifyMethods in the view model's scope. onPause
 * cancels the session timer and onResume starts it again, so it counts only while the screen is in
 * front.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.AccountFormViewModel;
import app.ui.click.VerifyMethodOwnerStores;

import ads.ActionDispatcher;

import app.account.AccountViewModel;

import app.account2.AuthFragment;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import observer.FragmentAction;
import app.ui.bind.FunctionDelegateObserver;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.sheet.SimpleSheet;

import app.tasks.ActionContinuation;

import app.adapters2.BannerPagerAdapter;
import app.adapters2.InputWatcher;

import app.payment.BackspaceFocusListener;
import app.payment.PinInputWatcher;

import app.sign.hilt.SignSharedViewModel;


public final class AccountVerifyMethodFragment extends AuthFragment {

    /**
     * Built in onCreate, already in loading state.
     */
    public SimpleSheet loadingSheet;
    /**
     * Shimmer placeholder bound in onViewCreated; its later visibility is changed by other code.
     */
    public ShimmerFrameLayout loader;
    /**
     * Group of confirmation views, hidden each time the view is created.
     */
    public Group signConfirm;
    /**
     * The six code fields, bound in order from pinText1 to pinText6; each is null-checked when a
     * listener is attached and throws if unset.
     */
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;
    public TextView titleVerify;
    public TextView messageVerify;
    /** The title and message views under the names the verify callbacks use (same views). */
    public TextView titleTextView;
    public TextView messageTextView;
    /**
     * ViewModelLazy takes a store producer, a factory producer and an extras producer in that
     * order, so VerifyMethodOwnerStores modes 0, 2 and 1 fill those roles; nothing is resolved
     * until the first getValue.
     */
    public final ViewModelLazy sharedViewModel$delegate;
    /**
     * Same scheme for SignSharedViewModel with modes 3, 5 and 4, read only through
     * getVerifyViewModel.
     */
    public final ViewModelLazy verifyViewModel$delegate;

    public AccountVerifyMethodFragment() {
        this.sharedViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountFormViewModel.class), new VerifyMethodOwnerStores(this, 0), new VerifyMethodOwnerStores(this, 2), new VerifyMethodOwnerStores(this, 1));
        this.verifyViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignSharedViewModel.class), new VerifyMethodOwnerStores(this, 3), new VerifyMethodOwnerStores(this, 5), new VerifyMethodOwnerStores(this, 4));
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        final SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        // Only inflation happens here; the toolbar and every view reference are set in
        // onViewCreated.
        return layoutInflater.inflate(R.layout.fragment_account_verify_method, viewGroup, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reading the session here resolves the lazy view model if nothing has read it yet.
        if (this.getVerifyViewModel().session != null) {
            final CountDownTimer session = this.getVerifyViewModel().session;
            if (session != null) {
                // Cancelling stops the ticks while the screen is paused, so none arrive while it
                // is in the background.
                session.cancel();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.getVerifyViewModel().session != null) {
            final CountDownTimer session = this.getVerifyViewModel().session;
            if (session != null) {
                // CountDownTimer.start begins again from the full duration, so returning to the
                // screen restarts the countdown instead of resuming it.
                session.start();
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        final CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        if (cpToolbar != null) {
            cpToolbar.setFragmentActivity(requireActivity());
        }
        // The client is read once from the current LiveData value rather than observed; a null
        // client or user leaves phone or email null for the adapter, and later changes are not
        // shown.
        final ApplicationClient client = (ApplicationClient) this.getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo;
        String phoneNumber;
        if (client != null && (userInfo = client.getUserInfo()) != null) {
            phoneNumber = userInfo.getPhoneNumber();
        } else {
            phoneNumber = null;
        }
        final ApplicationClient client2 = (ApplicationClient) this.getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo2;
        String email;
        if (client2 != null && (userInfo2 = client2.getUserInfo()) != null) {
            email = userInfo2.getEmail();
        } else {
            email = null;
        }
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_verify_method);
        final View viewById = view.findViewById(R.id.loader);
        viewById.getClass();
        this.loader = (ShimmerFrameLayout) viewById;
        final View viewById2 = view.findViewById(R.id.sign_confirm);
        viewById2.getClass();
        this.signConfirm = (Group) viewById2;
        final View viewById3 = view.findViewById(R.id.title_verify);
        viewById3.getClass();
        this.titleVerify = (TextView) viewById3;
        final View viewById4 = view.findViewById(R.id.message_verify);
        viewById4.getClass();
        this.messageVerify = (TextView) viewById4;
        // The aliases point at the same two views, so text written under either name changes the
        // same widget.
        this.titleTextView = this.titleVerify;
        this.messageTextView = this.messageVerify;
        final Group signConfirm = this.signConfirm;
        if (signConfirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signConfirm");
            throw null;
        }
        // Hidden on every view creation, so a recreated view starts with the confirmation part
        // closed.
        signConfirm.setVisibility(8);
        final View viewById5 = view.findViewById(R.id.pinText1);
        viewById5.getClass();
        this.editTextNumber1 = (EditText) viewById5;
        final View viewById6 = view.findViewById(R.id.pinText2);
        viewById6.getClass();
        this.editTextNumber2 = (EditText) viewById6;
        final View viewById7 = view.findViewById(R.id.pinText3);
        viewById7.getClass();
        this.editTextNumber3 = (EditText) viewById7;
        final View viewById8 = view.findViewById(R.id.pinText4);
        viewById8.getClass();
        this.editTextNumber4 = (EditText) viewById8;
        final View viewById9 = view.findViewById(R.id.pinText5);
        viewById9.getClass();
        this.editTextNumber5 = (EditText) viewById9;
        final View viewById10 = view.findViewById(R.id.pinText6);
        viewById10.getClass();
        // Kept in a local so the PinInputWatcher below gets the sixth field without a second null
        // check.
        final EditText editText6 = (EditText) viewById10;
        this.editTextNumber6 = editText6;

        // The first field spreads typed or pasted digits over all six PIN fields.
        final EditText editText = this.editTextNumber1;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        final EditText editText2 = this.editTextNumber2;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        final EditText editText3 = this.editTextNumber3;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        final EditText editText4 = this.editTextNumber4;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        final EditText editText5 = this.editTextNumber5;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        // The first field's watcher is given all six fields, so it can write across every field.
        editText.addTextChangedListener(new PinInputWatcher(editText, editText2, editText3, editText4, editText5, editText6));

        // Each following field moves the focus on to the next one.
        final EditText editText7 = this.editTextNumber2;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        final EditText editText8 = this.editTextNumber3;
        if (editText8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        // Each watcher here pairs a field with the one after it: 2 to 3, 3 to 4, 4 to 5 and 5 to
        // 6.
        editText7.addTextChangedListener(new InputWatcher(editText7, editText8));
        final EditText editText9 = this.editTextNumber3;
        if (editText9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        final EditText editText10 = this.editTextNumber4;
        if (editText10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        editText9.addTextChangedListener(new InputWatcher(editText9, editText10));
        final EditText editText11 = this.editTextNumber4;
        if (editText11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        final EditText editText12 = this.editTextNumber5;
        if (editText12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        editText11.addTextChangedListener(new InputWatcher(editText11, editText12));
        final EditText editText13 = this.editTextNumber5;
        if (editText13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        final EditText editText14 = this.editTextNumber6;
        if (editText14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        editText13.addTextChangedListener(new InputWatcher(editText13, editText14));
        final EditText editText15 = this.editTextNumber6;
        if (editText15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        final FragmentAction onLastDigit = new FragmentAction(29, this);
        // The sixth field uses a different class, app.input.InputWatcher, which wraps a
        // FragmentAction bound to this fragment instead of a next field, because no field follows
        // the last one.
        editText15.addTextChangedListener(new app.input.InputWatcher(7, onLastDigit));

        // Backspace on an empty field moves the focus back to the previous one.
        final EditText editText16 = this.editTextNumber2;
        if (editText16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        final EditText editText17 = this.editTextNumber1;
        if (editText17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // Each key listener pairs a field with the one before it: 2 to 1, 3 to 2, 4 to 3, 5 to 4
        // and 6 to 5; the first field gets none since nothing precedes it.
        editText16.setOnKeyListener(new BackspaceFocusListener(editText16, editText17));
        final EditText editText18 = this.editTextNumber3;
        if (editText18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        final EditText editText19 = this.editTextNumber2;
        if (editText19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        editText18.setOnKeyListener(new BackspaceFocusListener(editText18, editText19));
        final EditText editText20 = this.editTextNumber4;
        if (editText20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        final EditText editText21 = this.editTextNumber3;
        if (editText21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        editText20.setOnKeyListener(new BackspaceFocusListener(editText20, editText21));
        final EditText editText22 = this.editTextNumber5;
        if (editText22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        final EditText editText23 = this.editTextNumber4;
        if (editText23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        editText22.setOnKeyListener(new BackspaceFocusListener(editText22, editText23));
        final EditText editText24 = this.editTextNumber6;
        if (editText24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        final EditText editText25 = this.editTextNumber5;
        if (editText25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        editText24.setOnKeyListener(new BackspaceFocusListener(editText24, editText25));

        // The adapter gets the phone number, the email and a dispatcher bound to this fragment and
        // the root view, which it calls when a method is chosen.
        final ActionDispatcher onMethodSelected = new ActionDispatcher(23, this, view);
        final BannerPagerAdapter adapter = new BannerPagerAdapter(phoneNumber, email, onMethodSelected);
        recyclerView.setAdapter(adapter);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a recreated view adds a fresh one without duplicates.
        final LiveData observeActions = this.getVerifyViewModel().events;
        // This dispatcher holds the adapter built above, so each event can update the list shown
        // in the RecyclerView.
        final ActionDispatcher onAction = new ActionDispatcher(24, adapter, this);
        observeActions.observe(getViewLifecycleOwner(), new FunctionDelegateObserver(onAction, 15));
        final SignSharedViewModel verifyViewModel = this.getVerifyViewModel();
        final AccountViewModel authViewModel = this.getAuthViewModel();
        // Runs in the view model's scope, so the load survives view recreation and stops only when
        // the view model is cleared; every onViewCreated launches another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadVerifyMethods(authViewModel, verifyViewModel, continuation));
    }

    /**
     * The first call resolves the lazy delegate, and later calls return the same instance.
     */
    public final SignSharedViewModel getVerifyViewModel() {
        return (SignSharedViewModel) this.verifyViewModel$delegate.getValue();
    }

    /** The shared sign view model, as getVerifyViewModel(). */
    public final SignSharedViewModel getSignViewModel() {
        return getVerifyViewModel();
    }

    /** The shared sign view model, which also holds the resend countdown. */
    public final SignSharedViewModel getTimerHolder() {
        return getVerifyViewModel();
    }
}
