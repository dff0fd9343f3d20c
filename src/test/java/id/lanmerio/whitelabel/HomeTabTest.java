/*
 * Tests the home tab under Robolectric against an AppServer on port 443. Covered are the native
 * layout (balance, banners, product groups, deposit and transfer), the web template, and the Info
 * tab's paged announcements. For the web template, script-filled values, back handling and every
 * MOBILE_ link in the served page are checked against the screen or dialog each one opens. start
 * registers a customer, can place orders first, stores the token and starts at OnboardActivity.
 * opened polls for either a started activity or a shown dialog and reports it as a string, so each
 * check compares strings.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** The home tab, native and web template, and the announcements, from a stored-token start. */
@RunWith(AppRunner.class)
public class HomeTabTest {
    /**
     * A new server is created for each test, so registrations and template settings do not carry
     * over.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
    }

    @After
    public void stopServer() {
        server.stop();
        // Only the NATIVE-mode test turns on real draw traversals, so only then are they switched
        // back off.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    private Activity start(String name, String phone, int purchases) throws Exception {
        // Every customer starts with 75000 and PIN 123456, which the orders below use.
        String token = server.register(name, phone, "rahasia1", "123456", 75000);
        for (int i = 0; i < purchases; i++) {
            // The destinations differ in their last digit by i. With two orders, they are
            // 081100001110 and 081100001111.
            String order = "{\"product_id\":\"TSEL5\",\"destination\":\"08110000111" + i + "\",\"pin\":\"123456\"}";
            // The response is closed without being checked. The web test's "Rp 62.000" after two
            // orders from 75000 means 6500 is taken per order.
            new OkHttpClient().newCall(new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/api/prabayar/order")
                    .header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(order, MediaType.get("application/json"))).build()).execute().close();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        // The stored token skips sign-in, and the follow ends on the main screen with the home
        // tab.
        return AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
    }

    /** Runs the main looper until the condition holds (or 10 s pass), as AppStart.follow does. */
    private static void await(BooleanSupplier condition) throws Exception {
        // Each pass advances the main looper's clock by 100 ms and then sleeps 50 ms of real time
        // so server threads can answer. After 10000 ms of wall time it gives up without failing,
        // so callers assert afterwards.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * What the app opened, waited for until it shows the expected text: "Class page" for a started
     * activity, else the texts of the dialog shown (then closed).
     */
    private static String opened(String expected) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals.
        String[] shown = {""};
        await(() -> {
            // getNextStartedActivity removes the intent it returns, so a start is reported only
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The class name is cut to its last segment and followed by the "page" extra, for
            // example "DepositActivity " plus an id. A missing extra prints "null".
            shown[0] = next != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getExtras().get("page")
                    : dialog != null && dialog.isShowing() ? AppStart.texts(dialog.getWindow().getDecorView(), new ArrayList<>()).toString() : "";
            // A started activity ends the wait at once. A dialog ends it only when its texts
            // contain the expected string.
            return next != null || shown[0].contains(expected);
        });
        // The latest dialog is closed even when an activity was found, so the next tap has no
        // dialog on top.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stays "" when nothing matched within the wait.
        return shown[0];
    }

    private static RecyclerView sheetList() {
        // The list inside the transfer choice sheet, which the latest dialog must hold.
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_method);
    }

    @Test
    public void nativeHomeShowsBalanceBannersGroupsAndOpensInfoDepositAndTransfer() throws Exception {
        Activity activity = start("Budi", "081234567890", 0);
        List<String> texts = AppStart.texts(activity.getWindow().getDecorView(), new ArrayList<>());
        // The 75000 balance is shown with dot grouping as "Rp 75.000".
        assertTrue(texts.toString(), texts.containsAll(List.of("Rp 75.000", "Prabayar", "Pulsa", "Pascabayar", "PLN Pascabayar")));
        // The banner pager's first child is the RecyclerView that holds its pages.
        RecyclerView banners = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.vpSlideBanner)).getChildAt(0);
        assertEquals(1, banners.getAdapter().getItemCount());

        AppStart.tap(banners.getChildAt(0));
        // The single banner opens a dialog that contains its text.
        assertTrue(opened("Selamat datang").contains("Selamat datang"));

        AppStart.tap(activity.findViewById(R.id.cpHomeDashboardDeposit));
        // Built the same way opened builds its string: class short name, a space, then the page
        // id.
        String deposit = "DepositActivity " + R.id.action_blankFragment_to_depositListFragment;
        assertEquals(deposit, opened(deposit));

        // Transfer to a bank needs a verified account: the app asks to verify instead.
        AppStart.tap(activity.findViewById(R.id.cpHomeDashboardTransfer));
        // Idling lets the transfer choice sheet appear before its row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(SharedGapsTest.row(sheetList(), "Transfer ke Bank"));
        String verify = "Akun Anda perlu diverifikasi untuk memakai fitur ini.";
        // The customer is unverified, so bank transfer shows the verify prompt instead of a
        // screen.
        assertTrue(opened(verify).contains(verify));
        AppStart.tap(activity.findViewById(R.id.cpHomeDashboardTransfer));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(SharedGapsTest.row(sheetList(), "Transfer ke Sesama"));
        String transfer = "TransferActivity " + R.id.action_blankFragment_to_transferSesamaFragment;
        // Transfer to another user needs no verification and opens TransferActivity on its page.
        assertEquals(transfer, opened(transfer));
    }

    @Test
    public void webTemplateShowsTheUserAndTotalsAndItsLinkKeywordsOpenTheirScreens() throws Exception {
        server.useWebTemplate(true);
        Activity activity = start("Ani", "081200000002", 2);
        WebView web = activity.findViewById(R.id.webviewHome);
        // The page finishes loading (the web view's engine calls onPageFinished) and the app fills it in.
        String[] values = {"MOBILE_AGEN', value: 'Ani'", "MOBILE_BALANCE', value: 'Rp 62.000'",
                "MOBILE_TOTAL_TRANSACTION', value: '2'", "MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '2'",
                "MOBILE_VERIFICATION_ACCOUNT', value: 'Belum Terverifikasi'"};
        // The WebView runs no engine here, so each pass calls onPageFinished itself until the last
        // evaluated script carries every value. String.valueOf handles null before the first
        // script.
        await(() -> {
            if (shadowOf(web).getLastLoadedUrl() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            return Arrays.stream(values).allMatch(String.valueOf(shadowOf(web).getLastEvaluatedJavascript())::contains);
        });
        for (String value : values) {
            assertTrue(value, shadowOf(web).getLastEvaluatedJavascript().contains(value));
        }
        // This URL also serves below as the file to read and the base for link resolution.
        String url = shadowOf(web).getLastLoadedUrl();
        // A page opened in the home has history: back goes back through it (the page finishes
        // again), and with none left the activity's own back asks to log out.
        shadowOf(web).pushEntryToHistory(url);
        // Two entries give the web view one step to go back.
        shadowOf(web).pushEntryToHistory(url + "#promo");
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The first back goes back in the web view once and shows no dialog.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        // With no history left, the second back shows the activity's logout dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // For each keyword: the expected activity and page, a main-graph destination id, the
        // dialog's texts, or, for refresh, the server log line of a new page fetch.
        Map<String, String> expected = Map.ofEntries(
                Map.entry("MOBILE_DEPOSIT", "DepositActivity " + R.id.action_blankFragment_to_depositListFragment),
                Map.entry("MOBILE_PRABAYAR/1", "PurchaseActivity " + R.id.action_blankFragment_to_purchasePrabayarFragment),
                Map.entry("MOBILE_PASCABAYAR/1", "PurchaseActivity " + R.id.action_blankFragment_to_purchasePascabayarFragment),
                Map.entry("MOBILE_FAQ", "LinksActivity " + R.id.action_blankFragment_to_faqFragment),
                Map.entry("MOBILE_CHAT", "LinksActivity app://contact"),
                Map.entry("MOBILE_PAGE_UPGRADE", "AccountActivity " + R.id.action_blankFragment_to_accountUpgradeFragment),
                Map.entry("MOBILE_PAGE_VERIFICATION", "AccountActivity " + R.id.action_blankFragment_to_verifyRequestFragment),
                Map.entry("MOBILE_GET_COMMISSION", "DownlineActivity " + R.id.action_blankFragment_to_downlineWithdrawFragment),
                Map.entry("MOBILE_CF_CONTACTFAVORITE", "ContactActivity " + R.id.action_blankFragment_to_contactListFragment),
                Map.entry("MOBILE_CF_CONTACTFAVORITE_NEW", "ContactActivity " + R.id.action_blankFragment_to_contactFormFragment),
                Map.entry("MOBILE_TF_PENGGUNA", "TransferActivity " + R.id.action_blankFragment_to_transferSesamaFragment),
                Map.entry("MOBILE_INFORMATION", "" + R.id.informasiFragment),
                Map.entry("MOBILE_ACCOUNT", "" + R.id.accountFragment),
                Map.entry("MOBILE_TF_BANK", "[Konfirmasi, Akun Anda perlu diverifikasi untuk memakai fitur ini., Nanti, Mengerti]"),
                Map.entry("MOBILE_TRANSFER", "TransferActivity " + R.id.action_blankFragment_to_transferSesamaFragment),
                Map.entry("MOBILE_REFRESH", "GET wlastipayagen-api.lanmerio.id/api/webview"),
                Map.entry("MOBILE_HISTORY", "" + R.id.historyFragment),
                Map.entry("MOBILE_PRAYER_TIME", "" + R.id.jadwalSholatFragment),
                Map.entry("MOBILE_JF_RADIO", "" + R.id.radioFragment));
        // The served page is read from the loaded URL, which must be a file URI, so every link in
        // it is tried.
        String page = new String(Files.readAllBytes(Paths.get(URI.create(url))));
        // Captures each href value that starts with MOBILE_, up to its closing quote.
        Matcher links = Pattern.compile("href=\"(MOBILE_[^\"]+)\"").matcher(page);
        List<String> tapped = new ArrayList<>();
        while (links.find()) {
            String keyword = links.group(1);
            tapped.add(keyword);
            // Looked up on every pass, because follow may return a new activity after a back step.
            NavController nav = NavHostFragment.findNavController(((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_content_main));
            // Counts page fetches before the tap, so a refresh must add exactly one.
            int pages = Collections.frequency(server.log(), expected.get("MOBILE_REFRESH"));
            // Found again because the home fragment may have been recreated after the previous
            // link.
            WebView shown = activity.findViewById(R.id.webviewHome);
            // Resolved as the page would resolve a relative href, so the link sits beside the
            // page's own file.
            Uri link = Uri.parse(URI.create(url).resolve(keyword).toString());
            // Returning true means the app handled the link itself instead of loading it.
            assertTrue(shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, request(link)));
            String result;
            // A link that changed the main graph's destination is recorded by id. popBackStack
            // then returns to the home tab, which reloads the page.
            if (nav.getCurrentDestination().getId() != R.id.webViewHomeFragment) {
                // A tab or screen of the main graph: the way back to the home tab reloads the page.
                result = "" + nav.getCurrentDestination().getId();
                nav.popBackStack();
                activity = AppStart.follow(activity, 1500);
            } else if (keyword.equals("MOBILE_TRANSFER")) {
                // MOBILE_TRANSFER shows the choice sheet first, and its "Transfer ke Sesama" row
                // is picked.
                shadowOf(Looper.getMainLooper()).idle();
                AppStart.tap(SharedGapsTest.row(sheetList(), "Transfer ke Sesama"));
                result = opened(expected.get(keyword));
            } else if (keyword.equals("MOBILE_REFRESH")) {
                // Waits until exactly one more fetch of the webview page has been logged.
                await(() -> Collections.frequency(server.log(), expected.get(keyword)) == pages + 1);
                result = Collections.frequency(server.log(), expected.get(keyword)) == pages + 1 ? expected.get(keyword) : "";
            } else {
                result = opened(expected.get(keyword));
            }
            // The keyword is the assertion message, so a failure names the link.
            assertEquals(keyword, expected.get(keyword), result);
        }
        // Compared as sets: every mapped keyword must appear in the page and be tapped, and
        // repeats collapse.
        assertEquals(expected.keySet(), new HashSet<>(tapped));
    }

    @Test
    public void withNoTransferAddOnAVerifiedAccountsTransferLinkOpensTheTransferPage() throws Exception {
        server.useWebTemplate(true);
        // With both transfer add-ons off and the account verified, the transfer link skips the
        // choice sheet.
        server.addon("TRF_SALDO_BANK", false);
        server.addon("TRF_SALDO_MEMBER", false);
        String token = server.register("Ani", "081200000002", "rahasia1", "123456", 75000);
        server.setVerification("081200000002", "APPROVED");
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        Activity activity = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        WebView web = activity.findViewById(R.id.webviewHome);
        // As in the web test, the page is finished by hand until the user's name has been filled
        // in.
        await(() -> {
            if (shadowOf(web).getLastLoadedUrl() != null) {
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            return String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("MOBILE_AGEN', value: 'Ani'");
        });
        Uri link = Uri.parse(URI.create(shadowOf(web).getLastLoadedUrl()).resolve("MOBILE_TRANSFER").toString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link)));
        // The started TransferActivity carries no "page" extra, so opened reports "null".
        assertEquals("TransferActivity null", opened("TransferActivity"));
    }

    /**
     * A minimal request for shouldOverrideUrlLoading: the given URL as a main-frame GET with a
     * gesture and no headers.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void announcementsListLoadsTheNextPageAndAnItemOpensItsSheet() throws Exception {
        // Frames are drawn as on a device: a pull's spinner calls the refresh when its animation ends.
        ShadowView.setUseRealDrawTraversals(true);
        // Real draw traversals must be on before the start, so the pull below can run its refresh.
        Activity activity = start("Citra", "081200000003", 0);
        // Every tab shows its word; the Info tab is reached by its word.
        View tabs = activity.findViewById(R.id.nav_view);
        for (String word : List.of("Beranda", "Riwayat", "Info", "Downline", "Akun")) {
            // byWord finds each bottom tab by its label.
            assertTrue(word, AppStart.byWord(tabs, word) != null);
        }
        AppStart.tap(AppStart.byWord(tabs, "Info"));
        activity = AppStart.follow(activity, 500);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for the first page of announcements and then expects 2 rows.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        View more = activity.findViewById(R.id.card_show_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        AppStart.tap(activity.findViewById(R.id.btn_show_more));
        // Show more loads the next page, and one more row makes 3.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The last page: no "show more" is left, and the rows stay.
        assertFalse(more.isShown());

        AppStart.tap(SharedGapsTest.row(list, "Promo pulsa"));
        // An announcement row opens a sheet that contains its title.
        assertTrue(opened("Promo pulsa").contains("Promo pulsa"));

        // An announcement taken off the server meanwhile: the sheet tells the server's answer.
        server.withdrawInfo(3);
        AppStart.tap(SharedGapsTest.row(list, "Promo pulsa"));
        // The same row now gets the server's not-found answer on the sheet.
        String answer = opened("Data tidak ditemukan");
        assertTrue(answer, answer.contains("Gagal") && answer.contains("Data tidak ditemukan"));
        // A pull loads the list again from its first page: the withdrawn one is gone.
        AppStart.pull(activity, activity.findViewById(R.id.layout_refresh));
        // The reload starts from the first page, so 2 rows remain, and the withdrawn title is
        // gone.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(AppStart.texts(list, new ArrayList<>()).contains("Promo pulsa"));
    }
}
