/*
 * Shows the PIN settings screen, with a switch and a submit button; back and submit are handled by
 * PinClickListener tagged 1 and 0. When the view is created, the account JSON held by the auth
 * view model is parsed with Gson, and the switch is checked when pin_trx equals "ENABLED". The
 * AccountFormViewModel is resolved lazily through three PinViewModelSupplier producers.
 */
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

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class AccountPinFragment extends AuthFragment {
    public SimpleSheet alertDialog;
    public AlertDialog dialog;
    public SwitchCompat pinSwitch;

    /**
     * Created on the first getValue() call, through the producers below.
     */
    public final ViewModelLazy viewModel6;

    public AccountPinFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
        PinViewModelSupplier storeProducer = new PinViewModelSupplier(this, 0);
        PinViewModelSupplier extrasProducer = new PinViewModelSupplier(this, 1);
        PinViewModelSupplier factoryProducer = new PinViewModelSupplier(this, 2);
        // ViewModelLazy takes the class, then the store, factory and extras producers, so the
        // supplier tagged 2 is the factory and the one tagged 1 supplies the extras.
        viewModel6 = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
        
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        alertDialog = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_pin, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ImageButton back = (ImageButton) toolbar.findViewById(R.id.toolbarBack);
                back.setOnClickListener(new PinClickListener(this, 1));
            }
            return view;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SwitchCompat switchView = (SwitchCompat) view.findViewById(R.id.pinSwitch);
        this.pinSwitch = switchView;
        if (switchView != null) {
            // The listener is given no reference to this fragment.
            switchView.setOnCheckedChangeListener(new CheckedChangeListener());
        }
        
        Button btnSubmit = (Button) view.findViewById(R.id.submit);
        btnSubmit.setOnClickListener(new PinClickListener(this, 0));
        
        // The switch is only ever set to checked here; a null accountJson or any other pin_trx
        // value leaves it at the layout default. Gson throws JsonSyntaxException on malformed
        // JSON.
        if (this.getAuthViewModel().accountJson != null) {
            Account accountData = new Gson().fromJson(this.getAuthViewModel().accountJson, Account.class);
            // areEqual handles null, so a missing pin_trx counts as not enabled.
            if (Intrinsics.areEqual(accountData.getPin_trx(), "ENABLED") && this.pinSwitch != null) {
                this.pinSwitch.setChecked(true);
            }
        }
    }
}
