package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelLazy;

import app.account2.AuthFragment;
import app.sheet.SimpleSheet;
import app.ui.click.AccountFormViewModel;
import app.ui.click.CheckedChangeListener;
import app.ui.click.PinClickListener;
import app.ui.click.PinViewModelSupplier;

import com.google.gson.Gson;

import dialog.AppDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import runtime.Intrinsics;
import runtime.KClass;
import runtime.Reflections;

/**
 * PIN settings screen: a switch reflects whether transaction PIN is on, and a submit button runs
 * the PIN action.
 */
public final class AccountPinFragment extends AuthFragment {
    public SimpleSheet alertDialog;
    public AppDialog dialog;
    public SwitchCompat pinSwitch;

    public final ViewModelLazy viewModel6;

    public AccountPinFragment() {
        KClass viewModelClass = Reflections.kClassOf(AccountFormViewModel.class);
        PinViewModelSupplier storeProducer = new PinViewModelSupplier(this, 0);
        PinViewModelSupplier extrasProducer = new PinViewModelSupplier(this, 1);
        PinViewModelSupplier factoryProducer = new PinViewModelSupplier(this, 2);
        // The view model is created lazily on first getValue, using store, extras and factory
        // suppliers with kinds 0, 1 and 2.
        viewModel6 = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        
        if (Y != null) {
            String param1 = Y.getString("param1");
            String param2 = Y.getString("param2");
        }
        
        SimpleSheet sheet = new SimpleSheet(S());
        sheet.setLoadingMode();
        alertDialog = sheet;
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_account_pin, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ImageButton back = (ImageButton) toolbar.findViewById(R.id.toolbarBack);
                // Kind 1 handles the toolbar back button; kind 0 is used for submit below.
                back.setOnClickListener(new PinClickListener(this, 1));
            }
            return view;
        }
        return null;
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        SwitchCompat switchView = (SwitchCompat) view.findViewById(R.id.pinSwitch);
        this.pinSwitch = switchView;
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(new CheckedChangeListener());
        }
        
        Button btnSubmit = (Button) view.findViewById(R.id.submit);
        btnSubmit.setOnClickListener(new PinClickListener(this, 0));
        
        // The switch is set only when stored account JSON exists and its pin_trx is exactly
        // "ENABLED"; otherwise it stays at its layout default.
        if (this.getAuthViewModel().accountJson != null) {
            Account accountData = new Gson().fromJson(this.getAuthViewModel().accountJson, Account.class);
            // Checking the switch here also triggers the change listener set above, because that
            // listener is attached first.
            if (Intrinsics.areEqual(accountData.getPin_trx(), "ENABLED") && this.pinSwitch != null) {
                this.pinSwitch.setChecked(true);
            }
        }
    }
}
