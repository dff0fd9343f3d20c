package app.account;

import android.view.View;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;

import navcore.DestinationDetails;

import navigation.RouteController;
import navigation.RouteDestination;

import widget.BottomNavBar;

/**
 * Keeps the bottom bar's visibility and selection matching the current destination.
 */
public final class NavigationSync {
    public final MainActivity activity;

    public NavigationSync(MainActivity activity) {
        this.activity = activity;
    }

    public final void syncBottomNav(RouteController controller, RouteDestination destination) {
        MainActivity host = this.activity;

        DestinationDetails navItem = destination.details;

        int itemId = navItem.id;

        // The bottom bar is shown only on the top-level destinations
        switch (itemId) {
            case R.id.accountFragment:
            case R.id.downlineFragment:
            case R.id.historyFragment:
            case R.id.informasiFragment:
            case R.id.webViewHomeFragment:
                // Any destination outside these five hides the bar completely with GONE, so it
                // takes no layout space.
                host.setNavbarVisibility(View.VISIBLE);
                break;
            default:
                host.setNavbarVisibility(View.GONE);
        }

        BottomNavBar nav = host.bottomNavigation;
        // Selection is synced only when the bar exists; a destination not in the menu is still
        // passed on to setSelectedItemId.
        if (nav != null) {
            innerSyncBottomNav(host, destination, nav);
        }

        BottomNavBar nav2 = host.bottomNavigation;
        if (nav2 != null) {
            int selectedItemId = nav2.getSelectedItemId();
        }
    }

    private void innerSyncBottomNav(MainActivity host, RouteDestination destination, BottomNavBar nav) {
        int destId = destination.details.id;
        nav.setSelectedItemId(destId);
    }
}
