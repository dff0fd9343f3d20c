/*
 * Startup screen that fills its account view model with the API base URL, the stored token and the
 * raw "action" extra, then prepares an Intent for MainActivity. When "action" holds notification
 * JSON, its type is mapped to nav and tab codes on that Intent, along with the id and an optional
 * via extra, which MainActivity reads to open the matching page. Finally it observes loggedIn
 * through a dispatcher of kind 3 that receives this activity and the original extras.
 */
package id.lanmerio.whitelabel;


import ads.ActionDispatcher;
import ads.CallbackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.account.OnboardViewModelProvider;
import app.account.AccountViewModel;

import app.ui.bind.FunctionDelegateObserver;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.FCMNotif;


import app.payment.NetworkConfig;

public final class OnboardActivity extends AppCompatActivity {
    /**
     * Created on the first getValue(): kind 1 supplies the store, kind 0 the factory and kind 2
     * the creation extras.
     */
    public final ViewModelLazy onboardViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountViewModel.class),
    new OnboardViewModelProvider(this, 1),
    new OnboardViewModelProvider(this, 0),
    new OnboardViewModelProvider(this, 2));

    public static final int DEFAULT_PAGE_INDEX = 0;
    public Intent mainIntent;
    public ConstraintLayout constraintLayout;
    public View statusBarColor;

    public final AccountViewModel getOnboardViewModel() {
        return (AccountViewModel)this.onboardViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            PackageManager packageManager = getPackageManager();
            // The package info itself is unused; the call fails only if this app's own package
            // cannot be found.
            packageManager.getPackageInfo(getPackageName(), 0).getClass();
            getOnboardViewModel().baseUrl = NetworkConfig.getApiBaseUrl(this);
            SharedPreferences sharedPreferences = getSharedPreferences("account", Context.MODE_PRIVATE);
            getOnboardViewModel();
            // Null when no token was saved under "account".
            getOnboardViewModel().token = sharedPreferences.getString("token", null);
            Bundle extras = getIntent().getExtras();
            // clientId holds the whole "action" string, which is parsed below as notification
            // JSON.
            getOnboardViewModel().clientId = extras != null ? extras.getString("action", null) : null;
            mainIntent = new Intent(this, MainActivity.class);

            setContentView(R.layout.activity_onboard);

            //region Perubahan warna statusBar
            constraintLayout = findViewById(R.id.constraintLayout);
            statusBarColor = findViewById(R.id.statusBarColor);
            constraintLayout.setFitsSystemWindows(true);
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout,
                new CallbackDispatcher(12, this));
            // endregion

            FragmentManager fm = getSupportFragmentManager();
            NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment_content_onboard);
            if (navHostFragment != null) {
                navHostFragment.getNavController();
            }

            // region if get clientId, then apply deep link
            String clientId = getOnboardViewModel().clientId;
            // A missing or empty "action" skips the mapping, so mainIntent carries no id, nav or
            // tab, and MainActivity's defaults of 0 open nothing extra.
            if (!(clientId == null || clientId.length() == 0)) {
                clientId = getOnboardViewModel().clientId;
                FCMNotif notifItem = (FCMNotif)(new Gson()).fromJson(clientId, FCMNotif.class);
                int notifId = notifItem.getId();
                String notifType = notifItem.getType();
                int notifNav;
                int notifTab;
                // Mapping: send money gives nav 0, tab 3; prabayar gives nav 1, tab 0; pascabayar
                // gives nav 1, tab 1; top-up gives nav 1, tab 2; any other type gives nav 3, tab
                // 0. For example, a top-up notice with id 12 yields id 12, nav 1, tab 2.
                if (Intrinsics.areEqual(notifType, (Object)getString(R.string.notif_sendmoney))) {
                    notifTab = 3;
                    notifNav = 0;
                } else {
                    if (!Intrinsics.areEqual(notifType, (Object)getString(R.string.notif_prabayar))) {
                        if (Intrinsics.areEqual(notifType, (Object)getString(R.string.notif_pascabayar))) {
                            notifTab = 1;
                            notifNav = 1;
                        } else if (Intrinsics.areEqual(notifType, (Object)getString(R.string.notif_topup))) {
                            notifTab = 2;
                            notifNav = 1;
                        } else {
                            notifNav = 3;
                            notifTab = 0;
                        }
                    } else {
                        notifNav = 1;
                        notifTab = 0;
                    }
                }
                Intent intent = mainIntent;
                if (intent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainIntent");
                    throw null;
                }

                intent.putExtra("id", notifId);
                intent.putExtra("nav", notifNav);
                intent.putExtra("tab", notifTab);

                // extra via, if present
                if (notifItem.getVia() != null) {
                    intent.putExtra("via", notifItem.getVia());
                }
            }
            // endregion

            getOnboardViewModel().loggedIn.observe(this,
                    new FunctionDelegateObserver(new ActionDispatcher(3,
                            this,
                            extras), 1));

            return;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // getPackageInfo declares a checked exception; it is rethrown unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown without
        // wrapping while the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
