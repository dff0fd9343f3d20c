/*
 * Hosts the main screen, where the "login" intent extra picks either the sign-in graph or the main
 * graph for one nav host. When logged in, it loads the account JSON into the auth view model and
 * ties the bottom bar to the graph both ways through NavigationSync and onNavigationItemSelected.
 * It also sets up the logout dialog, back handling and view-model observers, and builds transfer
 * options from stored add-on flags. Last, it routes notification extras (id, nav, tab, via) to a
 * history page and a detail screen, while Hilt support comes from a lazily built component manager
 * and a saved-state holder that onCreate fetches and onDestroy clears.
 */
package id.lanmerio.whitelabel;



import ads.DelegatingObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;


import app.account2.AccountActivity2;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.contacts.TransactionHistoryViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;



import app.account.DelegatingCallback;

import app.account.NavigationSync;
import app.account.MainActivityInsets;
import app.account.MainActivityCallback;
import app.account.ActivityViewModelProvider;


import kotlin.jvm.internal.Reflection;

import app.mainmenu.CategoryCallback;





import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Objects;


import app.sheet.InfoSheet;

import app.payment.PaymentHelper;


public final class MainActivity extends AccountActivity2 implements NavigationBarView.OnItemSelectedListener, GeneratedComponentManager {

    public static final int DEFAULT_TAB_INDEX = 0;

    public AlertDialog logoutDialog;

    public InfoSheet deepLinkHandler;
    public BottomNavigationView bottomNavigation;

    /**
     * Created on the first getValue(). The three providers fill ViewModelLazy's store, factory and
     * extras slots in that order, so kind 1 supplies the store, kind 0 the factory and kind 2 the
     * creation extras.
     */
    public final ViewModelLazy mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryCallback.class),
            new ActivityViewModelProvider(this, 1),
            new ActivityViewModelProvider(this, 0),
            new ActivityViewModelProvider(this, 2));
    /**
     * Same pattern for the transfer history view model: kind 4 supplies the store, kind 3 the
     * factory and kind 5 the extras.
     */
    public final ViewModelLazy transferViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class),
            new ActivityViewModelProvider(this, 4),
            new ActivityViewModelProvider(this, 3),
            new ActivityViewModelProvider(this, 5));

    public ConstraintLayout constraintLayout;
    public View statusBarColor;
    public int statusBarHeight;
    /** The layout root that fits system windows; the insets callback reads it. */
    public View rootView;
    /** The main nav host's controller, the same object as binding; callbacks read it under this name. */
    public NavController navController;
    /**
     * Added as a destination listener only when the main graph is set.
     */
    public final NavigationSync navigationListener = new NavigationSync(this);
    /**
     * Registered at construction because the Activity Result API requires registration before the
     * activity is started; registering later would throw.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MainActivityInsets(this));

    /**
     * Set in injectAndCreateViewModels and cleared in onDestroy; null until the first onCreate
     * runs.
     */
    public SavedStateHandleHolder mainViewModelStore;

    /**
     * Guards the one-time creation of componentManager, which is volatile so that the
     * double-checked read in componentManager() sees a fully built object.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public MainActivity() {
        // Context-available listeners run at the start of ComponentActivity.onCreate. This one
        // therefore fires inside the super.onCreate call in injectAndCreateViewModels, before any
        // view model is read.
        addOnContextAvailableListener(new DelegatingCallback(this, 0));
    }

    /** Runs when an activity result leads back to the account screen. */
    public interface AccountHandler {
        void handle(MainActivity activity);
    }

    /** The account handler reloads the stored session, so the account screen shows fresh data. */
    public final AccountHandler getAccountHandler() {
        return activity -> activity.getAuthViewModel().loadSession(activity);
    }

    public final CategoryCallback getMainViewModel() {
        return (CategoryCallback)this.mainViewModel.getValue();
    }

    /**
     * Runs super.onCreate, then fetches the saved-state holder and gives it the default creation
     * extras when it reports itself invalid. onCreate must call this before touching any view
     * model.
     */
    public final void injectAndCreateViewModels(Bundle bundle) {
        super.onCreate(bundle);
        /* Left out: library-internal; ActivityComponentManager.getSavedStateHandleHolder() below does this
        ActivityComponentManager retainedManager = (ActivityComponentManager) componentManager().delegate;
        ViewModelHolder fVar = ((ActivityEntry) ActivityComponentManager
                .createViewModelProvider(retainedManager.owner, (MainActivity) retainedManager.delegate)
                .get(Reflection.getOrCreateKotlinClass(ActivityEntry.class))).holder;
        */
        SavedStateHandleHolder fVar = componentManager().getSavedStateHandleHolder();
        this.mainViewModelStore = fVar;
        if (fVar.isInvalid()) {
            fVar.setExtras(getDefaultViewModelCreationExtras());
        }
        /* Left out: library-internal; SavedStateHandleHolder.isInvalid()/setExtras above do this
        if (fVar.binding == null) {
            ViewModelExtras extras = getDefaultViewModelCreationExtras();
            Preconditions.checkState(fVar.fromComponentActivity, "setExtras should only be called for an Activity that extends ComponentActivity");
            fVar.binding = extras;
        }
        */
    }

    /**
     * Shows or hides the bottom bar's container using View visibility values (0 visible, 8 gone).
     * Does nothing when the layout lacks the container.
     */
    public final void setBottomNavVisibility(int i) {
        View findViewById = (LinearLayout) findViewById(R.id.navbottom_coordinator);
        if (findViewById != null) {
            findViewById.setVisibility(i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first, because it performs super.onCreate and prepares the saved-state holder
        // before any view model is touched.
        injectAndCreateViewModels(bundle);

        // region check login
        boolean loggedIn = getIntent().getBooleanExtra("login", false);
        getAuthViewModel().setLoggedIn(loggedIn);

        if(loggedIn) {
            String userInfoString = getIntent().getStringExtra("userInfoString");
            // The raw account JSON stays on the view model and is later forwarded as
            // userInfoString to the deposit and purchase detail screens.
            getAuthViewModel().accountJson = userInfoString;
            getAuthViewModel().applyAccount();
        }
        // endregion

        setContentView(R.layout.activity_main);

        //region Perubahan warna statusBar
        statusBarColor = findViewById(R.id.statusBarColor);
        constraintLayout = findViewById(R.id.constraintLayoutMainActivity);
        rootView = constraintLayout;

        if(constraintLayout != null) {
            constraintLayout.setFitsSystemWindows(true);
        }

        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, new MainActivityInsets(this));
        // endregion

        // region mainGraph binding
        FragmentManager fm = getSupportFragmentManager();
        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment_content_main);
        // Null when the layout has no nav host under this id; each use below checks for that.
        binding = navHostFragment != null ? navHostFragment.getNavController() : null;
        navController = binding;
        // endregion

        bottomNavigation = findViewById(R.id.nav_view);
        // Hidden until the login state is known; only the logged-in branch shows it again.
        setBottomNavVisibility(8);

        observeLogin(loggedIn);

        deepLinkHandler = new InfoSheet(this);

       // Logged-out users get only the sign-in graph: nothing else below runs and the bottom bar
       // stays hidden.
       if (!loggedIn) {
            if (binding != null) {
                // go to sign graph
                binding.setGraph(binding.getNavInflater().inflate(R.navigation.sign_graph_new), null);
            }
        } else {
            if(binding != null) {
                // go to main graph
                binding.setGraph(binding.getNavInflater().inflate(R.navigation.main_graph), null);
            }

            if (binding != null) {
                // register the listener and report the current destination to it right away
                NavigationSync listener = navigationListener;
                // Registered only after setGraph, so the listener's immediate first call sees the
                // main graph's start destination.
                binding.addOnDestinationChangedListener(listener);
                /* Left out: library-internal; addOnDestinationChangedListener above reports the current destination itself
                NavControllerImpl controllerImpl = binding.impl;
                controllerImpl.destinationListeners.add(listener);
                ArrayDeque backQueue = controllerImpl.backQueue;
                if (!backQueue.isEmpty()) {
                    NavBackStackEntry lastEntry = (NavBackStackEntry) backQueue.last();
                    NavController controller = controllerImpl.navController;
                    NavDestination destination = lastEntry.destination;
                    lastEntry.impl.getArguments();
                    listener.onDestinationChanged(controller, destination);
                }
                */
            }

            if (bottomNavigation != null) {
                // Taps on the bottom bar go to onNavigationItemSelected in this class.
                bottomNavigation.setOnItemSelectedListener(this);
            }

            setBottomNavVisibility(0);

            MainActivityCallback callback4 = new MainActivityCallback(this, 1);
            // Built once here and held in logoutDialog for later display; kind 1 is the callback
            // passed with it.
            this.logoutDialog = PaymentHelper.createConfirmDialog(this, "Konfirmasi", "Yakin ingin keluar?", AppCompatResources.getDrawable(this, R.drawable.ic_res_error), "Ya", "Tidak", callback4);
            // Back presses go to callback kind 2 while the nav host fragment's lifecycle is at
            // least started, and the true argument enables it from the start.
            OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), navHostFragment, true, new MainActivityCallback(this, 2));


            // Observed with this activity as lifecycle owner, so updates arrive only while it is
            // at least started.
            getMainViewModel().state.observe(this, new DelegatingObserver(new MainActivityCallback(this, 3), 5));

            // Application here is the app's own model class, parsed from the JSON stored under
            // "assets" in the "application" preferences. Its add-on flags drive the menu and
            // transfer options below.
            String assetString = this.getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "");
            Application assets = new Gson().fromJson(assetString, Application.class);

            if (bottomNavigation != null) {
                Menu menu = bottomNavigation.getMenu();
                if (menu != null) {
                    MenuItem menuItem = menu.findItem(R.id.downlineFragment);
                    // getClass() throws NullPointerException here if the menu has no downline
                    // item.
                    menuItem.getClass();
                    menuItem.setVisible(assets.getDataAddon().getMIX_ADDON_DOWNLINE());

                }
            }

            // add transfer options to mainViewModel
            CategoryCallback mainViewModel = getMainViewModel();
            ArrayList<Transfer> listData = new ArrayList<Transfer>();
            // Each option is added only when its flag is true, so the list holds zero, one or two
            // entries. With bank on and member off, it holds just the bank option.
            if (assets.getDataAddon().getMIX_ADDON_TRF_SALDO_BANK()) {
                listData.add(new Transfer(R.id.action_blankFragment_to_transferBankFragment, R.drawable.ic_list_transfer_bank, getString(R.string.tf_bank), assets.getDataAddon().getMIX_ADDON_TRF_SALDO_BANK()));
            }
            if (assets.getDataAddon().getMIX_ADDON_TRF_SALDO_MEMBER()) {
                listData.add(new Transfer(R.id.action_blankFragment_to_transferSesamaFragment, R.drawable.ic_list_transfer_sesama, getString(R.string.tf_app), assets.getDataAddon().getMIX_ADDON_TRF_SALDO_MEMBER()));
            }
            mainViewModel.transfers.setValue(listData);

            // observeForever delivers values regardless of lifecycle. Because it is registered
            // before the routing below, the setValue in the nav 3 branch reaches it at once.
            getMainViewModel().prabayarItems.observeForever(new DelegatingObserver(new MainActivityCallback(this, 0), 5));

            Intent intent = getIntent();

            // These extras come from OnboardActivity's notification mapping. When they are absent,
            // nav and tab are 0, which matches no branch below, so nothing is opened.
            int notifId = getIntent().getIntExtra("id", 0);
            int notifNav = intent.getIntExtra("nav", 0);
            int notifTab = getIntent().getIntExtra("tab", 0);

            // Send-money notification (nav 0, tab 3): opens transfer history, then that transfer's
            // detail. The order matters because the detail action starts from the history
            // fragment.
            if (notifNav == 0 && notifTab == 3) {
                if (binding != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("typeTransfer", "sendmoney");
                    binding.navigate(R.id.action_global_transferHistory, bundle2, null);
                    String typeTransfer = getString(R.string.notif_sendmoney);

                    // The notification id travels as a string argument; for example, 57 becomes
                    // "57".
                    String idTransfer = String.valueOf(notifId);
                    idTransfer.getClass();

                    if (binding != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("typeTransfer", typeTransfer);
                        bundle3.putString("idTransfer", idTransfer);
                        binding.navigate(R.id.action_transferHistoryFragment_to_transferDetailFragment, bundle3, null);
                    }
                }
            } else if (notifNav == 1 && notifTab == 2) {
                // Top-up notification (nav 1, tab 2): the tab is stored on the main view model and
                // the history destination opens. Deposit detail then starts as a separate activity
                // with the id, via, token and account JSON.
                getMainViewModel().gotoMainTab = notifTab;

                // topup datas for notif
                String topUpVia = intent.getStringExtra("via");

                if (binding != null) {
                    binding.navigate(R.id.historyFragment, null, null);
                    Intent intentDepositDetail = new Intent((Context)this, DepositActivity.class);
                    intentDepositDetail.putExtra("page", R.id.action_blankFragment_to_depositDetailFragment);
                    intentDepositDetail.putExtra("id", notifId);
                    intentDepositDetail.putExtra("via", topUpVia);
                    intentDepositDetail.putExtra("token", getAuthViewModel().token);
                    intentDepositDetail.putExtra("userInfoString", getAuthViewModel().accountJson);
                    intentDepositDetail.addFlags(268435456);
                    startActivity(intentDepositDetail);
                }
            } else if (notifNav == 1) {
                // Purchase notifications (nav 1, any other tab): tab 0 labels the purchase as
                // prabayar and any other tab as pascabayar. For example, a pascabayar alert maps
                // to tab 1 and opens PurchaseActivity with the pascabayar category.
                getMainViewModel().gotoMainTab = notifTab;
                if (binding != null) {
                    binding.navigate(R.id.historyFragment, null, null);
                    String category;
                    if (notifTab == 0) {
                        category = getString(R.string.prabayar);
                    } else {
                        category = getString(R.string.pascabayar);
                    }
                    category.getClass();
                    Intent intentPurchase = new Intent((Context) this, PurchaseActivity.class);
                    intentPurchase.putExtra("page", R.id.action_blankFragment_to_detailPrabayarEnqueueFragment);
                    intentPurchase.putExtra("id", notifId);
                    intentPurchase.putExtra("token", this.getAuthViewModel().token);
                    intentPurchase.putExtra("userInfoString", this.getAuthViewModel().accountJson);
                    intentPurchase.putExtra("category_name", category);
                    intentPurchase.addFlags(268435456);

                    this.startActivity(intentPurchase);
                }

            } else if (notifNav == 3) {
                // nav 3 covers every other notification type: only the id is pushed into
                // prabayarItems, whose forever observer registered above handles it.
                getMainViewModel().prabayarItems.setValue(notifId);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing pairs with the holder's setup in injectAndCreateViewModels; the null check
        // covers a destroy that happens before that setup finished.
        SavedStateHandleHolder holder = this.mainViewModelStore;
        if(holder != null) {
            holder.clear();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory creates Hilt-injected view models and passes every other request
        // to the default factory obtained here.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();

        /* Left out: library-internal; Hilt's DefaultViewModelFactories.getActivityFactory below builds this factory
        ViewModelEntryPoint entryPoint = (ViewModelEntryPoint) ApiSettings.get(ViewModelEntryPoint.class, this);
        DialogUtils sd = ((MainComponent) entryPoint).buildRouter();

        return new WrappedInsets((KeySet) sd.binding, Objects.requireNonNull(factory), (ComponentBuilder) sd.settings);
        */
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(factory));
    }

    /**
     * Each bottom bar item id is a destination of the main graph (the listener the first commit
     * inlines into Material's menu callback, app/bridge/SettingsCheck kind 13): an item not yet
     * checked navigates to its destination unless that is already the current one; home goes back
     * to its entry on the back stack instead of adding a new one. NavigationSync selects the item
     * of each new destination, which calls back here and finds it current.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // getClass() throws NullPointerException only for a null item.
        item.getClass();
        if (!item.isChecked() && binding != null) {
            NavDestination currentDestination = binding.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == item.getItemId()) {
                return true;
            }
            if (item.getItemId() == R.id.webViewHomeFragment) {
                binding.popBackStack(R.id.webViewHomeFragment, false);
            } else {
                binding.navigate(item.getItemId(), null, null);
            }
        }
        // Returning true lets the bar show the item as selected, even when nothing was navigated.
        return true;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily built manager, which also supplies the saved-state holder.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
        // The second check inside the lock keeps two threads from each building one.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
