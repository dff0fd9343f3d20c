/*
 * Selector view that owns an InfoSheet and, once given a view model and then a fragment manager,
 * forwards the view model's operators and transactions LiveData to two PascabayarSelectorUpdater
 * instances. setPurchaseViewModel must come before setFragmentManager, because observers are
 * attached only inside setFragmentManager and only when a view model is already set.
 * observeForever ties the observers to no lifecycle.
 */
package id.lanmerio.whitelabel.component;

import ads.DelegatingObserver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.prepaid.PascabayarSelectorUpdater;

import id.lanmerio.astipayagen.R;

import java.util.Objects;

import app.sheet.InfoSheet;
import app.sheet.PascabayarPickListener;

import app.purchase.PurchaseViewModel;

import app.util.ComponentHolder;

public final class CpPascabayarSelector extends ConstraintLayout {
    public static final int DEFAULT_ZERO = 0;

    public final InfoSheet bottomSheet;
    public PurchaseViewModel purchaseViewModel;
    public FragmentManager fragmentManager;
    public PascabayarPickListener onItemClickListener;

    public CpPascabayarSelector(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.cp_pascabayar_selector, this);
        // requireNonNull throws NullPointerException here if getContext() returns null.
        InfoSheet bottomSheet = new InfoSheet(Objects.requireNonNull(getContext()), 1);
        this.bottomSheet = bottomSheet;
        // The one ComponentHolder wrapping this view serves both as the sheet's titleView and as
        // its item click listener.
        this.bottomSheet.titleView = new ComponentHolder(13, this);
        this.bottomSheet.onItemClickListener = this.bottomSheet.titleView;
    }

    public final PurchaseViewModel getPurchaseViewModel() {
        return this.purchaseViewModel;
    }

    /**
     * Each call registers a new pair of observers; those from earlier calls stay registered.
     */
    public final void setFragmentManager(@NonNull FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
       // Index 0 is the updater attached to operators and index 1 the one attached to transactions
       // below.
       PascabayarSelectorUpdater processor = new PascabayarSelectorUpdater(this, DEFAULT_ZERO);
       PascabayarSelectorUpdater transactionProcessrse = new PascabayarSelectorUpdater(this, 1);
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        // With no view model set yet, nothing is observed and the fragment manager is only stored.
        if (purchaseViewModel != null) {
            androidx.lifecycle.LiveData operators = purchaseViewModel.operators;
            if (operators != null) {
                operators.observeForever(new DelegatingObserver(processor,8));
            }
        }
        
        PurchaseViewModel transactionView = this.purchaseViewModel;
        if (transactionView != null){
            androidx.lifecycle.LiveData transactions = transactionView.transactions;
            if (transactions != null) {
                transactions.observeForever(new DelegatingObserver(transactionProcessrse,8));
            }
        }
       
    }

    public final void setOnItemClickListener(@NonNull PascabayarPickListener listener) {
        this.onItemClickListener = listener;
    }

    public final void setPurchaseViewModel(PurchaseViewModel viewModel) {
        this.purchaseViewModel = viewModel;
    }
}
