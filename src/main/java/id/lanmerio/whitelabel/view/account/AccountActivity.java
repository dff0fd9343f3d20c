/*
 * Hosts the account screens in a navigation graph and opens the page named by the intent's "page"
 * extra when it starts. onCreate hands the "userInfoString" extra to the auth view model as
 * accountJson, sets up window insets on the root layout, and keeps the NavController in binding.
 * It then either navigates to the requested page or, for the verify request page, launches the
 * account reload task. The form view model's pendingCode records the page already handled, so a
 * later onCreate with the same page and the same view model does nothing. Back presses go to a
 * callback tied to the nav host fragment.
 */
package id.lanmerio.whitelabel.view.account;

import androidx.activity.OnBackPressedDispatcherKt;
import app.account2.AccountActivity2;
import app.ui.bind.MultiCallback;
import app.camera.CompositeCallback;
import androidx.core.view.ViewCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tasks.CoroutineTask;
import app.ui.click.AccountFormViewModel;
import app.ui.click.ActivityViewModelSource;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import java.util.WeakHashMap;

public final class AccountActivity extends AccountActivity2 {

    /**
     * Means no target page: with 0, neither navigation nor the reload task runs. Other values are
     * navigation action ids from R.id.
     */
    public static final int DEFAULT_PAGE = 0;

    public ConstraintLayout constraintLayout;
    public View statusBarColorView;
    public int topInset;
    /** The status bar view under the name the inset callback reads (CompositeCallback case 8). */
    public View statusBarColor;

    /**
     * Created on the first getValue(). Per androidx ViewModelLazy, the three sources supply the
     * view model store, the factory and the creation extras, in that order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountFormViewModel.class), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 2));

    public final AccountFormViewModel getViewModel() {
        return (AccountFormViewModel) viewModelLazy.getValue();
    }

    /** The form view model that an approved verification acts on (CoroutineTask kind 8). */
    public final AccountFormViewModel verification() {
        return getViewModel();
    }

    /** The nav controller of the account graph, kept in {@code binding}. */
    public final NavController getNavController() {
        return binding;
    }

    /**
     * Reloads the account in this activity's lifecycle scope and opens the page its verification
     * status calls for (CoroutineTask kind 8, as opening the verify request page does).
     */
    public final void reloadAccount() {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so the task never
        // outlives it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(8, this).run((kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int page = getIntent().getIntExtra("page", DEFAULT_PAGE);
        getViewModel();
        getIntent().getStringExtra("customer");
        // Stored before setContentView inflates the nav host, so it is in place before any account
        // fragment is created.
        getAuthViewModel().accountJson = getIntent().getStringExtra("userInfoString");
        String assetsString = getSharedPreferences("application", MODE_PRIVATE).getString("assets", "");
        getViewModel();
        final Application assets = new Gson().fromJson(assetsString, Application.class);

        setContentView(R.layout.secured_activity_account);

        View findViewById = findViewById(R.id.constraintLayout);
        constraintLayout = (ConstraintLayout) findViewById;

        View findViewById2 = findViewById(R.id.statusBarColor);
        statusBarColorView = findViewById2;
        statusBarColor = findViewById2;

        // Each read re-checks the field. If the layout has no view with this id, the activity
        // fails here with an uninitialized-property exception rather than a later null
        // dereference.
        ConstraintLayout constraintLayout = this.constraintLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        // Needed so the root gets window insets dispatched to the listener set below.
        constraintLayout.setFitsSystemWindows(true);

        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        CompositeCallback listener = new CompositeCallback(8, this);
        /* Left out: reads a library-internal ViewCompat tag cache that no public API offers
        WeakHashMap weakHashMap = ViewTagCache.viewMap;
        */
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, listener);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_account);
        // Null when the layout holds no nav host fragment; the navigate step below checks for
        // that.
        binding = navHostFragment != null ? navHostFragment.getNavController() : null;
        Integer num = getViewModel().pendingCode;
        // Skips everything when pendingCode already equals page. For example, if page is the
        // verify request id and an earlier onCreate stored that same id, nothing runs again. With
        // pendingCode null, any page goes on.
        if (num == null || num.intValue() != page) {
            // The PIN set and verify method pages first prepare verification. They are neither the
            // verify request page nor 0, so they then also reach the navigate branch below.
            if (page == R.id.action_blankFragment_to_accountPinSetFragment || page == R.id.action_blankFragment_to_accountVerifyMethodFragment) {
                getAuthViewModel().prepareVerification();
            }

            if (page == R.id.action_blankFragment_to_verifyRequestFragment) {
                // The verify request page is never navigated to directly; the reload task chooses
                // the page (see reloadAccount).
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(8, this).run((kotlin.coroutines.Continuation) continuation));
                getViewModel().pendingCode = page;
            } else if (page != DEFAULT_PAGE) {
                NavController controller = binding;
                if (controller != null) {
                    controller.navigate(page, null, null);
                }
                // Recorded even when binding is null, so the same page is not tried again while
                // this view model lives.
                getViewModel().pendingCode = page;
            }
        }

        // Enabled at once. Per androidx, the callback is removed when the nav host fragment's
        // lifecycle is destroyed; with a null fragment it stays registered with the dispatcher.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), navHostFragment, true, new MultiCallback(27, this));
    }
}
