/*
 * Builds the bank-transfer form: a recipient number field, a bank selector, an amount field with
 * currency formatting, and a submit button. onCreate prepares two sheets, a TransactionSheet given
 * a ComponentHolder bound to this fragment and a SimpleSheet already put into its loading state.
 * onViewCreated finds the views, applies the NetworkConfig typeface, and connects the selector to
 * the TransferHistoryViewModel. The submit click goes to a ClickHandler built from the root view,
 * this fragment and the recipient field. The chosen bank is kept in bankTransfer, which is reset
 * to null whenever the view is created.
 */
package id.lanmerio.whitelabel.view.transfer;

import app.util.ComponentHolder;

import ads.ActionClickListener;
import ads.ActionClickListener2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import app.ui.bind.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;

import app.sheet.SimpleSheet;
import app.sheet.TransactionSheet;

import app.transfer.TransferBankViewModelProvider;
import app.transfer.TransferHistoryViewModel;

import listeners.ItemClickListener;

import app.payment.CurrencyInputWatcher;
import app.payment.NetworkConfig;

public final class TransferBankFragment extends AuthFragment {
    /**
     * Selected bank for this form; it is null right after each view creation.
     */
    public BankTransfer bankTransfer;
    public SimpleSheet loadingSheet;
    public TransactionSheet progressSheet;
    public final ViewModelLazy viewModel;

    public TransferBankFragment() {
        // Here the argument order differs from the activity: variant 0 supplies the store, 2 the
        // factory and 1 the creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransferHistoryViewModel.class), new TransferBankViewModelProvider(this, 0), new TransferBankViewModelProvider(this, 2), new TransferBankViewModelProvider(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        // The account JSON comes from the activity's "userInfoString" extra and is null when that
        // extra is absent, so parsing happens only when it was passed.
        if (this.getAuthViewModel().accountJson != null) {
            Account account = (Account) (new Gson()).fromJson(this.getAuthViewModel().accountJson, Account.class);
        }

        TransactionSheet transactionSheet = new TransactionSheet(this.requireContext(), 0);
        this.progressSheet = transactionSheet;
        // The sheet's context field receives a ComponentHolder bound to this fragment.
        transactionSheet.context = new ComponentHolder(20, this);
        SimpleSheet simpleSheet = new SimpleSheet(this.requireContext());
        // Loading state is set now, so the sheet already shows it whenever it is displayed later.
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_bank, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        // The toolbar needs the hosting activity before its own controls are used.
        toolbar.setActivity(this.requireActivity());
        ((ImageButton) toolbar.findViewById(R.id.toolbarMore)).setOnClickListener(new ActionClickListener(24, this));
        ((TextView) view.findViewById(R.id.nomor_validation)).setVisibility(8);
        TextInputEditText recipientText = (TextInputEditText) view.findViewById(R.id.nomor_penerima);
        Object config = NetworkConfig.INSTANCE;
        // The recipient field gets the typeface from NetworkConfig for the current context.
        recipientText.setTypeface(NetworkConfig.getTypeface(this.requireContext()));

        CpTransferSelector selector = (CpTransferSelector) view.findViewById(R.id.transfer_selector);
        // A fresh selector shows no bank, so the bank picked on an earlier view is dropped.
        this.bankTransfer = null;
        // The selector reads its bank data from the same view model instance this fragment
        // resolves.
        selector.setSecureTransferViewModel((TransferHistoryViewModel) this.viewModel.getValue());
        // Item clicks in the selector are routed to an ItemClickListener bound to this fragment.
        selector.setOnItemClickListener(new ItemClickListener(20, this));
        ((CardView) selector.findViewById(R.id.layoutTransferSelector)).setOnClickListener(new ActionClickListener2(21, selector, this));

        TextView nominalValidation = (TextView) view.findViewById(R.id.txvNominalValidation);
        TextInputEditText nominalText = (TextInputEditText) view.findViewById(R.id.txvNominal);
        // findViewById returns null when the layout has no such id; the watcher and typeface steps
        // are then skipped.
        if (nominalText != null) {
            Context context = this.requireContext();
            // The watcher receives both the amount field and its validation label, so it can work
            // with the label as the amount is typed.
            nominalText.addTextChangedListener(new CurrencyInputWatcher(context, nominalText, nominalValidation));
        } else {
            nominalText = null;
        }

        if (nominalText != null) {
            Object nominalConfig = NetworkConfig.INSTANCE;
            nominalText.setTypeface(NetworkConfig.getTypeface(this.requireContext()));
        }

        ((MaterialButton) view.findViewById(R.id.submit_transfer)).setOnClickListener(new ClickHandler(view, this, recipientText, 8));
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
