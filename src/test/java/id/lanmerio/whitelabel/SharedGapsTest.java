/*
 * Checks a session that starts from a token already stored in the "account" preferences. Before
 * the app opens, one prepaid order is posted to the API over OkHttp. The home balance, the history
 * list, the account page and one of its rows are then checked by tapping through AppStart. A fresh
 * AppServer runs on port 443 around each test, so registrations never carry over between tests.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** The signed-in user, the lists and their row taps, from a stored-token start. */
@RunWith(AppRunner.class)
public class SharedGapsTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list row (the item view) that shows this text under root. */
    static View row(View root, String text) {
        // TextView's text search matches text that contains the given string, ignoring case, and
        // the first match is taken. It then climbs until its parent is a RecyclerView, so the view
        // returned is the whole row item. The text must be inside such a row.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void accountRowsHomeBalanceAndHistoryRowsFromAStoredTokenStart() throws Exception {
        String token = server.register("Budi", "081234567890", "rahasia1", "123456", 75000);
        // This order is posted before the app opens, so it is the single history entry checked
        // below.
        String order = "{\"product_id\":\"TSEL5\",\"destination\":\"081100001111\",\"pin\":\"123456\",\"price_selling\":5000}";
        new OkHttpClient().newCall(new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/api/prabayar/order")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(order, MediaType.get("application/json"))).build()).execute().close();
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        Activity activity = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root, new ArrayList<>()).contains("Rp 68.500"));

        AppStart.tap(activity.findViewById(R.id.historyFragment));
        activity = AppStart.follow(activity, 3000);
        RecyclerView history = activity.findViewById(R.id.rv_list);
        // Exactly one row is expected, the order posted above, and it must show its destination
        // number.
        assertEquals(1, history.getAdapter().getItemCount());
        assertTrue(AppStart.texts(history, new ArrayList<>()).toString().contains("081100001111"));

        AppStart.tap(activity.findViewById(R.id.accountFragment));
        activity = AppStart.follow(activity, 3000);
        root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root, new ArrayList<>()).containsAll(List.of("Keluar", "Member", "Budi")));
        // Tapping the "Data Outlet" row must open AccountActivity with its nav host already on the
        // outlet fragment.
        AppStart.tap(row(root, "Data Outlet"));
        Activity page = AppStart.follow(activity, 3000);
        assertTrue(page instanceof AccountActivity);
        NavHostFragment host = (NavHostFragment) ((AccountActivity) page).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_account);
        assertEquals(R.id.accountOutletFragment, host.getNavController().getCurrentDestination().getId());
    }
}
