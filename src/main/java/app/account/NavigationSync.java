/*
 * Listens for destination changes on MainActivity's nav controller. It shows the bottom bar only
 * on the five top-level destinations and hides it everywhere else. It then selects the bottom menu
 * item whose id equals the new destination's id.
 */
package app.account;

import android.os.Bundle;
import android.view.View;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;


import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationSync implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationSync(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity host = this.activity;


        int itemId = destination.getId();

        // The bottom bar is shown only on the top-level destinations
        switch (itemId) {
            // The case labels fall through to one group: arriving at historyFragment shows the
            // bar, while any destination not listed hides it.
            case R.id.accountFragment:
            case R.id.downlineFragment:
            case R.id.historyFragment:
            case R.id.informasiFragment:
            case R.id.webViewHomeFragment:
                host.setBottomNavVisibility(View.VISIBLE);
                break;
            default:
                host.setBottomNavVisibility(View.GONE);
        }

        BottomNavigationView nav = host.bottomNavigation;
        if (nav != null) {
            // Skipped while the activity's bottom navigation view is not set. Selection is by
            // destination id, so it relies on menu item ids equalling destination ids.
            innerSyncBottomNav(host, destination, nav);
        }

        BottomNavigationView nav2 = host.bottomNavigation;
        if (nav2 != null) {
            int selectedItemId = nav2.getSelectedItemId();
        }
    }

    private void innerSyncBottomNav(MainActivity host, NavDestination destination, BottomNavigationView nav) {
        int destId = destination.getId();
        nav.setSelectedItemId(destId);
    }
}
