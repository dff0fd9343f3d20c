/*
 * Hosts the secured deposit flow. onCreate reads the start page, the account JSON and the customer
 * string from the launching intent, and hands the last two to the auth and deposit view models. It
 * marks the session secured and sets FLAG_SECURE, inflates the layout and puts an insets listener
 * on its root. It then jumps the nav host to the requested page when needed, and wires back
 * presses and the auth view model's navigation events.
 */
package id.lanmerio.whitelabel.view.deposit;

import androidx.activity.OnBackPressedDispatcherKt;
import app.account2.AccountActivity2;
import app.ui.bind.FunctionDelegateObserver;
import callbacks.RetryHandler;
import androidx.core.view.ViewCompat;
import app.camera.CompositeCallback;
import app.deposit.ActivityViewModelSource;
import app.deposit.DepositViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;

import java.util.WeakHashMap;


public final class DepositActivity extends AccountActivity2
{
    /**
     * Page 0 means stay on the nav graph's start destination; it is also the fallback when the
     * intent has no "page" extra.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Lazy holder: by argument position, ActivityViewModelSource 1 supplies the store, 0 the
     * factory and 2 the creation extras; the DepositViewModel is built on the first getValue().
     */
    public final ViewModelLazy viewModel12;

    public ConstraintLayout rootLayout;
    public View statusBarView;
    public int topInset;
    /** The root layout and status bar view under the names the inset callback reads (CompositeCallback). */
    public ConstraintLayout constraintLayout;
    public View statusBarColor;

    public DepositActivity()
    {
        ActivityViewModelSource factoryProducer = new ActivityViewModelSource(this, 0);
        this.viewModel12 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DepositViewModel.class), new ActivityViewModelSource(this, 1), factoryProducer, new ActivityViewModelSource(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // Missing "page" extra yields DEFAULT_PAGE, which skips the navigation step below.
        int page = getIntent().getIntExtra("page", DEFAULT_PAGE);

        getAuthViewModel().setSecured(Boolean.TRUE);
        setSecureScreen(true);

        // The account JSON and the customer string are stored before setContentView, so both are
        // in place before the layout and its nav host fragment are inflated.
        getAuthViewModel().accountJson = getIntent().getStringExtra("userInfoString");
        ((DepositViewModel) viewModel12.getValue()).customer = getIntent().getStringExtra("customer");

        setContentView(R.layout.secured_activity_deposit);

        View decorView = findViewById(R.id.constraintLayout);
        rootLayout = (ConstraintLayout) decorView;
        decorView = findViewById(R.id.statusBarColor);
        statusBarView = decorView;
        constraintLayout = rootLayout;
        statusBarColor = statusBarView;

        rootLayout.setFitsSystemWindows(true);
        View root = rootLayout;
        // The insets listener is registered on the root layout, which was just set to fit system
        // windows.
        CompositeCallback insetsListener = new CompositeCallback(16, this);
        /* Left out: reads a library-internal ViewCompat tag cache that no public API offers
        // unused; reading it initialises ViewTagCache
        WeakHashMap tagCache = ViewTagCache.cache;
        */
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        NavHostFragment navFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_deposit);
        // Null when the layout holds no nav host fragment; navigation is then skipped, but the
        // requested page is still recorded.
        NavController navController = (navFragment != null) ? navFragment.getNavController() : null;

        Integer currentPage = ((DepositViewModel) viewModel12.getValue()).currentPage;
        // Navigates only for a non-default page that differs from the one already recorded.
        // Example: launched with page=5, currentPage is null, so it navigates and stores 5; after
        // a recreation the view model keeps 5, so no duplicate destination is pushed.
        if ((currentPage == null || currentPage.intValue() != page) && page != DEFAULT_PAGE) {
            if (navController != null) {
                // The page extra is used directly as the navigation destination or action id.
                navController.navigate(page, null, null);
            }
            ((DepositViewModel) viewModel12.getValue()).currentPage = page;
        }

        // The back callback is tied to the nav host fragment's lifecycle and starts enabled;
        // RetryHandler mode 1 receives this activity.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), navFragment, true, new RetryHandler(1, this));

        LiveData liveData = getAuthViewModel().navigationEvents;
        RetryHandler callback = new RetryHandler(2, navController);
        // observeForever delivers each navigation event whatever the activity's lifecycle state,
        // passing it to a handler that holds the nav controller, which may be null.
        liveData.observeForever(new FunctionDelegateObserver(callback, 16));
    }

    /**
     * Keeps the screen out of screenshots and the recents thumbnail while secure is true
     * (FLAG_SECURE on the window); false clears it again.
     */
    public void setSecureScreen(boolean secure)
    {
        if (secure) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
