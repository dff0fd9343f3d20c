/*
 * Robolectric tests that start the app signed in against a local AppServer on port 443, switch to
 * the account tab, and reach the help pages from that tab's rows. Before each test an account is
 * registered on the server and its token is written to the "account" preferences, so the
 * onboarding activity goes straight through to the main activity. The tests then use row and open
 * to reach each page. They check the reports the server stored, the view intent from the contact
 * screen, the URL each web page loads, the review intent and the exit question on the home tab.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.helper.ReportFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** The help pages from the account tab's rows. */
@RunWith(AppRunner.class)
public class HelpPagesTest {
    /**
     * Started fresh before each test and stopped after it, so registered accounts and stored
     * reports never carry over from one test to the next.
     */
    private AppServer server;
    private Activity main;

    @Before
    public void startOnAccountTab() throws Exception {
        server = AppServer.start(443);
        // commit writes synchronously, so the token is in place before the activity below is built
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("token", server.register("Budi", "081234567890", "rahasia1", "123456", 75000)).commit();
        // follow runs the app for up to 6000 ms so onboarding can hand over, and returns the
        // activity that is current then; that activity is kept as main.
        main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        AppStart.tap(main.findViewById(R.id.accountFragment));
        // main is reassigned because follow returns whichever activity is current after the tap.
        main = AppStart.follow(main, 2000);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The account tab's row with this text, its list scrolled to it. */
    private View row(String text) throws Exception {
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Scrolls one position at a time, up to position 4, and stops as soon as the text is among
        // the list's texts, because only rows that are laid out can be found. If the text never
        // appears, the lookup below still runs and its result decides what happens.
        for (int i = 1; i < 5 && !texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            AppStart.follow(main, 200);
        }
        return SharedGapsTest.row(list, text);
    }

    /** Taps the account row with this text and follows to the page it opens. */
    private Activity open(String text) throws Exception {
        AppStart.tap(row(text));
        // Follows from main, not from the page it opens, so every call starts again from the
        // account tab's activity.
        return AppStart.follow(main, 2000);
    }

    /**
     * Looks up the NavHostFragment by its container id and returns its child manager's primary
     * navigation fragment, which is the destination on screen; the casts fail if the activity or
     * the container is of another type.
     */
    static Fragment shown(Activity activity, int host) {
        return ((NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(host))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<String> texts(View view) {
        return AppStart.texts(view, new ArrayList<>());
    }

    @Test
    public void twoProblemReportsInTwoCategoriesThenContactCs() throws Exception {
        Activity page = open("Kendala & Masukan");
        ReportFragment report = (ReportFragment) shown(page, R.id.nav_host_fragment_content_links);
        // The second report is first sent without text: the server's field message shows under it, until the next send is taken.
        String[][] reports = {{"Transaksi", "Saldo tidak bertambah"}, {"Notifikasi", ""}, {"Notifikasi", "Notifikasi tidak muncul"}};
        // Each round opens the category sheet, taps the category's row in the sheet's dialog, sets
        // the text, sends it and gives the server 1500 ms to answer.
        for (String[] sent : reports) {
            AppStart.tap(page.findViewById(R.id.inputKendala));
            AppStart.follow(page, 500);
            AppStart.tap(SharedGapsTest.row(report.getSheet().dialog.getWindow().getDecorView(), sent[0]));
            ((TextView) page.findViewById(R.id.report)).setText(sent[1]);
            AppStart.tap(page.findViewById(R.id.submit_report));
            AppStart.follow(page, 1500);
            // An empty text must show the server's validation message in place of a success sheet.
            if (sent[1].isEmpty()) {
                assertEquals("The content field is required.", ((TextView) page.findViewById(R.id.input_validation)).getText().toString());
            } else {
                assertTrue(texts(report.loadingSheet.dialog.getWindow().getDecorView()).containsAll(List.of("Berhasil", "Laporan terkirim")));
                assertFalse(page.findViewById(R.id.input_validation).isShown());
                // The success sheet is closed here so the next round's taps reach the page and not
                // the sheet.
                report.loadingSheet.dialog.dismiss();
            }
        }
        List<JsonObject> stored = server.reports();
        // Only two of the three sends are stored because the empty one was refused; categories are
        // stored as codes, so "Transaksi" arrives as "TRX".
        assertEquals(2, stored.size());
        assertEquals(List.of("TRX", "Saldo tidak bertambah"), List.of(stored.get(0).get("category").getAsString(), stored.get(0).get("content").getAsString()));
        assertEquals(List.of("NOTIF", "Notifikasi tidak muncul"), List.of(stored.get(1).get("category").getAsString(), stored.get(1).get("content").getAsString()));

        AppStart.tap(page.findViewById(R.id.btnHelpCenter));
        Activity contact = AppStart.follow(page, 2000);
        assertEquals(R.id.contactUsFragment, ((LinksActivity) contact).binding.getCurrentDestination().getId());
        AppStart.tap(AppStart.byWord(SharedGapsTest.row(contact.getWindow().getDecorView(), "WhatsApp CS"), "Hubungi"));
        // The application shadow records the intent without starting anything, so the test
        // compares only its action and data.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, "https://wa.me/6281100000001"), List.of(chat.getAction(), chat.getDataString()));
    }

    @Test
    public void aboutFaqTosPrivacyRateAndExit() throws Exception {
        Activity about = open("Tentang Aplikasi");
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(List.of("Agen pembayaran", "Email : cs@lanmerio.id")));
        // One back leaves the help page at once: no blank start page lies under it.
        ((LinksActivity) about).getOnBackPressedDispatcher().onBackPressed();
        // A single back must finish the activity at once.
        assertTrue(about.isFinishing());
        // The percent-encoded API base is passed in the base query parameter of the two local
        // asset pages; the privacy page loads a remote address directly.
        String api = "https%3A%2F%2Fwlastipayagen-api.lanmerio.id%2Fapi%2F";
        String[][] pages = {{"FAQ", "file:///android_asset/page/faq.html?base=" + api + "faq"},
                {"Syarat & Ketentuan", "file:///android_asset/page/tos.html?base=" + api + "tos"},
                {"Kebijakan Privasi", "https://wlastipayagen.lanmerio.id/privacy"}};
        // open always follows from main, so each round starts from the account tab and not from
        // the help page opened before it.
        for (String[] shown : pages) {
            WebView web = open(shown[0]).findViewById(R.id.webview);
            assertEquals(shown[1], shadowOf(web).getLastLoadedUrl());
        }

        // The review row starts an outside activity, and only that intent's data is compared.
        AppStart.tap(row("Review Playstore"));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=id.lanmerio.astipayagen", store.getDataString());

        // Back on home asks first: "Tidak" stays, "Ya" leaves the app.
        AppStart.tap(main.findViewById(R.id.webViewHomeFragment));
        AppStart.follow(main, 1000);
        // Two rounds on the same activity: the negative answer must leave main running, then the
        // positive answer must finish it, so the expected state is answer == positive_button.
        for (int answer : new int[]{R.id.negative_button, R.id.positive_button}) {
            ((MainActivity) main).getOnBackPressedDispatcher().onBackPressed();
            AppStart.follow(main, 300);
            View dialog = ((MainActivity) main).logoutDialog.getWindow().getDecorView();
            assertTrue(texts(dialog).contains("Yakin ingin keluar?"));
            AppStart.tap(dialog.findViewById(answer));
            AppStart.follow(main, 300);
            assertEquals(answer == R.id.positive_button, main.isFinishing());
        }
        // Whichever answer was given, the dialog must be closed afterwards.
        assertFalse(((MainActivity) main).logoutDialog.isShowing());
    }
}
