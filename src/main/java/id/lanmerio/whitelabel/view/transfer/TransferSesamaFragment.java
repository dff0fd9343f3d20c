/*
 * Builds the form for a transfer to another app account: a recipient number field, the current
 * balance and a submit button. onCreate prepares a TransactionSheet given a ContextListener bound
 * to this fragment, plus a SimpleSheet in its loading state. onViewCreated reads the balance from
 * the account JSON, shows it with PaymentHelper.formatRupiah and keeps that label in balanceView.
 * The static animateBalance then reads the label back and animates it down by a response amount
 * over 2.5 seconds.
 */
package id.lanmerio.whitelabel.view.transfer;

import app.compat.AnimationUpdateListener;

import ads.ActionClickListener;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.bind.ClickHandler;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.sheet.SimpleSheet;
import app.sheet.TransactionSheet;

import app.transfer.TransferHistoryViewModel;

import pc.BalanceResponse;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;


import v4.ContextListener;

public final class TransferSesamaFragment extends AuthFragment {
    public TransactionSheet progressSheet;
    public SimpleSheet loadingSheet;
    public TextView balanceView;

    public TransferSesamaFragment() {
        // Only the Kotlin class of the view model is looked up; this fragment keeps no view model.
        Reflection.getOrCreateKotlinClass(TransferHistoryViewModel.class);
    }

    public static final void animateBalance(TransferSesamaFragment fragment, BalanceResponse response) {
        /* Left out: an unused read of NetworkConfig.INSTANCE typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
        AppConfig config = NetworkConfig.INSTANCE;
        */
        TextView balanceView = fragment.balanceView;
        CharSequence text;
        String balance;
        // Falls back to "0" when there is no balance label yet or its text is null.
        if (balanceView == null || (text = balanceView.getText()) == null || (balance = text.toString()) == null) {
            balance = "0";
        }

        int[] values = new int[2];
        // The label's formatted text and the response amount both go through normalizeAmount
        // before parsing, and parseLong throws if either result is not a plain integer. For
        // example, 150000 and 25000 give an animation from 150000 down to 125000.
        long start = Long.parseLong(PaymentHelper.normalizeAmount(balance));
        long end = start - Long.parseLong(PaymentHelper.normalizeAmount(response.amount));
        values[0] = (int) start;
        values[1] = (int) end;
        ValueAnimator animator = ValueAnimator.ofInt(values);
        // Each animation update goes to an AnimationUpdateListener bound to this fragment.
        animator.addUpdateListener(new AnimationUpdateListener(1, fragment));
        animator.setDuration(2500L);
        animator.start();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        TransactionSheet transactionSheet = new TransactionSheet(this.requireContext(), 0);
        this.progressSheet = transactionSheet;
        transactionSheet.context = new ContextListener(18, this);
        SimpleSheet simpleSheet = new SimpleSheet(this.requireContext());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_sesama, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Precondition: the auth view model's account JSON must describe an account, because its
        // balance is read below.
        Account account = (new Gson()).fromJson(this.getAuthViewModel().accountJson, Account.class);
        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        toolbar.setActivity(this.requireActivity());
        ((ImageButton) toolbar.findViewById(R.id.toolbarMore)).setOnClickListener(new ActionClickListener(26, this));
        ((TextView) view.findViewById(R.id.nomor_validation)).setVisibility(8);

        TextInputEditText recipientText = (TextInputEditText) view.findViewById(R.id.nomor_penerima);
        Object config = NetworkConfig.INSTANCE;
        recipientText.setTypeface(NetworkConfig.getTypeface(this.requireContext()));
        TextView saldoView = (TextView) view.findViewById(R.id.saldo);
        String balance = account.getBalance();
        // A null balance shows as 0, and a non-numeric balance makes parseLong throw. For example,
        // "250000" is passed as 250000L to formatRupiah with the flag true.
        saldoView.setText(PaymentHelper.formatRupiah(
                Long.valueOf(balance != null ? Long.parseLong(balance) : 0L), true)
        );
        // The label is kept so that animateBalance can read its current text and animate it.
        this.balanceView = saldoView;
        ((ShimmerFrameLayout) view.findViewById(R.id.loading)).setVisibility(8);
        ((MaterialButton) view.findViewById(R.id.submit_transfer)).setOnClickListener(new ClickHandler(view, this, recipientText, 9));
    }
}
