/*
 * One function object that acts as four different MainActivity callbacks, chosen by kind. Kind 0
 * reacts to a tab value, kind 1 to a logout confirmation, and kind 2 handles a back press. Any
 * other kind launches a pending intent. Each branch reads and changes the activity's fields
 * directly (deep link handler, logout dialog, nav controller, bottom navigation) and returns Unit.
 */
package app.account;


import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.tasks.ActionContinuation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;





/**
 * Callbacks on MainActivity, selected by kind.
 */
public final class MainActivityCallback implements Function1 {

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Integer visibility = null;
        // Every branch returns Unit, the value Kotlin callers of a Function1 with no result
        // expect.
        Unit unit = Unit.INSTANCE;
        MainActivity host = this.activity;

        switch (kind) {
            case 0:
                {
                    Number tab = (Number) value;

                    // A null tab does nothing. A tab starts loading only while the deep link
                    // handler fragment exists and has not yet been added.
                    if (tab != null) {
                        Fragment handler = host.deepLinkHandler;
                        if (handler != null && !handler.isAdded()) {
                            // Launched on the activity's lifecycle scope, so the load is cancelled
                            // when the activity is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadInfo(host, tab, continuation));
                        }
                    } else {
                        int DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX;
                    }

                    return unit;
                }
            case 1:
                {
                    // Unboxing throws NullPointerException if the value is null.
                    boolean confirmed = (Boolean) value;
                    Dialog dialog = host.logoutDialog;
                    if (dialog != null) {
                        // The dialog is dismissed whether or not the user confirmed. Only a
                        // confirmation finishes the activity.
                        dialog.dismiss();
                    }

                    if (confirmed) {
                        host.finish();
                    }

                    return unit;
                }
            case 2:
                {
                    // Back press handling
                    OnBackPressedCallback backResult = (OnBackPressedCallback) value;
                    int DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX;

                    NavController navController = host.navController;
                    if (navController != null) {
                        NavDestination current = navController.getCurrentDestination();
                        // When back is pressed on the home web view destination, the logout dialog
                        // is shown and nothing else happens, so the press never leaves that
                        // screen.
                        if (current != null && current.getId() == R.id.webViewHomeFragment) {
                            Dialog dialog = host.logoutDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                            return unit;
                        }
                    }

                    BottomNavigationView nav = host.bottomNavigation;
                    // When home is the selected tab and the bottom bar is visible, the controller
                    // pops back to the home destination and keeps it (inclusive is false). The
                    // branch ends the same way whether or not the pop succeeds.
                    if (nav != null && nav.getSelectedItemId() == R.id.webViewHomeFragment) {
                        View navCoordinator = (LinearLayout) host.findViewById(R.id.navbottom_coordinator);
                        Integer navVisibility;
                        if (navCoordinator != null) {
                            navVisibility = navCoordinator.getVisibility();
                        } else {
                            navVisibility = null;
                        }

                        if (navVisibility != null && navVisibility.intValue() == View.VISIBLE) {
                            NavController controller = host.navController;
                            if (controller != null) {
                                if (controller.popBackStack(R.id.webViewHomeFragment, false, false)) {
                                    return unit;
                                }
                            }
                            return unit;
                        }
                    }

                    // The remaining cases: with the bottom bar hidden, as on a nested screen, the
                    // controller navigates up. With the bar visible on another tab, the selection
                    // switches to home.
                    View navCoordinator = (LinearLayout) host.findViewById(R.id.navbottom_coordinator);
                    if (navCoordinator != null) {
                        visibility = navCoordinator.getVisibility();
                    }

                    // A missing coordinator view leaves visibility null, and null counts as
                    // hidden, so the press navigates up.
                    if (visibility == null || visibility.intValue() != View.VISIBLE) {
                        NavController controller = host.navController;
                        if (controller != null) {
                            controller.navigateUp();
                        }
                    } else {
                        BottomNavigationView nav2 = host.bottomNavigation;
                        if (nav2 != null) {
                            nav2.setSelectedItemId(R.id.webViewHomeFragment);
                        }
                    }

                    return unit;
                }
            default:
                {
                    Intent intent = (Intent) value;
                    if (intent != null) {
                        host.activityResultLauncher.launch(intent);
                        // The pending intent is cleared after launching. A null value arriving
                        // here does nothing.
                        host.getMainViewModel().setPendingIntent(null);
                    } else {
                        int DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX;
                    }

                    return unit;
                }
        }
    }
    public final int kind;
    public final MainActivity activity;
}
