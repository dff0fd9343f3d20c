/*
 * Starts the app from the onboarding activity against a stub server and checks where MainActivity
 * lands. With no stored token it must open sign-in with the phone field and the bottom navigation
 * hidden, after the asset config has been requested. With a token in the account preferences it
 * must open the home tab with the bottom navigation shown.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.astipayagen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** The start from the launcher, as a device runs it (Firebase started): the splash fetches its config and hands on to MainActivity. */
@RunWith(AppRunner.class)
public class StartTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, stopped after it, keeps each test's accounts and request
        // log separate.
        server = AppServer.start(443);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static NavController navController(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getNavController();
    }

    @Test
    public void newUserLandsOnSignInWithPhoneField() throws Exception {
        // follow with 6000 ms runs the splash through its config request and returns the activity
        // then in front, which must have become MainActivity.
        Activity activity = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        assertTrue(activity instanceof MainActivity);
        assertEquals(R.id.signInFragment, navController(activity).getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.phoneNumber));
        assertEquals(View.GONE, activity.findViewById(R.id.navbottom_coordinator).getVisibility());
        assertTrue(server.log().contains("GET wlastipayagen-api.lanmerio.id/api/v2/asset"));
    }

    @Test
    public void storedTokenLandsOnHomeTab() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", server.register("Budi", "081234567890", "rahasia1", "123456", 0)).commit();
        Activity activity = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        assertTrue(activity instanceof MainActivity);
        assertEquals(R.id.webViewHomeFragment, navController(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navbottom_coordinator).getVisibility());
    }
}
