/*
 * Hosts the transfer screens in a navigation host and can open a page named in the launching
 * intent. onCreate copies the intent's "userInfoString" extra into the auth view model, then
 * inflates the layout and attaches a window-insets listener to the root ConstraintLayout. It then
 * takes the NavController from the nav host fragment. The TransferHistoryViewModel keeps the last
 * page navigated to, so a page already opened is not opened again while that view model lives.
 */
package id.lanmerio.whitelabel.view.transfer;

import androidx.core.view.ViewCompat;

import ads.CallbackDispatcher;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Reflection;

import app.account2.AccountActivity2;

import androidx.navigation.NavController;

import id.lanmerio.astipayagen.R;

import java.util.WeakHashMap;

import app.transfer.TransferActivityViewModelProvider;
import app.transfer.TransferHistoryViewModel;

public final class TransferActivity extends AccountActivity2 {
    /**
     * Page value meaning no page was requested; onCreate then leaves the navigation graph on its
     * start destination.
     */
    public static final int DEFAULT_PAGE = 0;
    public final ViewModelLazy viewModel;
    public View statusBarView;
    public ConstraintLayout constraintLayout;
    public int topInset;

    public TransferActivity() {
        TransferActivityViewModelProvider factory = new TransferActivityViewModelProvider(this, 0);
        // Following ViewModelLazy's parameter order, provider variant 1 supplies the store,
        // variant 0 the factory and variant 2 the creation extras; nothing is built until the
        // first getValue().
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransferHistoryViewModel.class), new TransferActivityViewModelProvider(this, 1), factory, new TransferActivityViewModelProvider(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getAuthViewModel().accountJson = this.getIntent().getStringExtra("userInfoString");
        TransferHistoryViewModel viewModel = (TransferHistoryViewModel) this.viewModel.getValue();
        super.getIntent().getIntExtra("page", DEFAULT_PAGE);
        // The "page" extra is passed straight to navigate(), so it must be a destination or action
        // id in the transfer navigation graph.
        int currentPage = super.getIntent().getIntExtra("page", DEFAULT_PAGE);
        super.setContentView(R.layout.secured_activity_transfer);
        this.constraintLayout = (ConstraintLayout) this.findViewById(R.id.constraintLayout);
        this.statusBarView = this.findViewById(R.id.statusBarColor);
        // Fitting system windows lets the root layout receive window insets, which the listener
        // attached next then handles.
        this.constraintLayout.setFitsSystemWindows(true);

        CallbackDispatcher insetsListener = new CallbackDispatcher(23, this);
        ViewCompat.setOnApplyWindowInsetsListener(
                this.constraintLayout, insetsListener
        );
        NavHostFragment fragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_transfer);
        // The controller goes into the inherited binding field; it stays null when the nav host
        // fragment is not found, and navigation below is then skipped.
        this.binding = fragment != null ? fragment.getNavController() : null;
        Integer storedPage = ((TransferHistoryViewModel) this.viewModel.getValue()).currentPage;
        // Navigation happens only for a non-default page that differs from the stored one. For
        // example, with no stored page and an extra of X, it navigates to X and stores X; a later
        // onCreate with X already stored does nothing.
        if ((storedPage == null || storedPage != currentPage) && currentPage != DEFAULT_PAGE) {
            NavController navController = this.binding;
            if (navController != null) {
                navController.navigate(currentPage, null, null);
            }

            ((TransferHistoryViewModel) this.viewModel.getValue()).currentPage = currentPage;
        }

    }
}
