/*
 * Drives the app through Robolectric against a stub server started for each test, and checks that
 * bill payments, prepaid purchases and deposits made on the screens change the server's balance
 * and rows. Each test registers Budi with a balance of 500000. It stores the server's token in the
 * "account" preferences before OnboardActivity is built, so the app opens signed in. Screens move
 * on through until, which polls the shown texts instead of sleeping. tile, click, pick, type and
 * pay are built on it, and rows then reads the server's lists back with the same token for the
 * final checks.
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
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** Postpaid bills, BILL categories, omni, deposit top-up and its detail, from the home tiles. */
@RunWith(AppRunner.class)
public class BillsDepositTest {
    /**
     * The customer's phone: every server.balance check reads this one account.
     */
    private static final String PHONE = "081234567890";
    private AppServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
        // Registered with password, PIN 123456 and a starting balance of 500000, so 123456 is the
        // correct PIN in every test and 500000 the base of every balance sum.
        token = server.register("Budi", PHONE, "rahasia1", "123456", 500000);
        // commit writes synchronously, so the token is stored before the first activity is built
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    @After
    public void stopServer() {
        // Each test starts its own server, so this one is stopped after every test.
        server.stop();
    }

    private static List<String> texts(Object screen) {
        // Only an Activity or a Dialog is accepted; any other object fails the Dialog cast. Texts
        // come from the whole decor view, so titles and toolbars count too.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Dialog) screen).getWindow().getDecorView();
        return AppStart.texts(root, new ArrayList<>());
    }

    /**
     * Lets the app run, following the screens it opens, until the screen or its last sheet shows
     * one of the texts (at most 20 s, for slow machines); fixed waits would make the suite long.
     */
    private static Activity until(Activity activity, String... anyOf) throws Exception {
        // The sheet's texts are added only while it shows: a dismissed dialog can stay the latest
        // one in ShadowDialog, and its old texts would otherwise end the wait early.
        return until(activity, screen -> {
            List<String> shown = texts(screen);
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (sheet != null && sheet.isShowing()) {
                shown.addAll(texts(sheet));
            }
            return List.of(anyOf).stream().anyMatch(shown::contains);
        });
    }

    /**
     * Each round lets the app run 150 ms and takes the screen it moved to. The predicate is tested
     * after the first round, so at least one round always runs. On timeout the last screen is
     * returned as it is, and the caller's assertion reports the failure.
     */
    private static Activity until(Activity activity, Predicate<Activity> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        do {
            activity = AppStart.follow(activity, 150);
        } while (!done.test(activity) && System.currentTimeMillis() < end);
        return activity;
    }

    private static Activity home() throws Exception {
        // Onboarding has reached the home screen once the tile "Pulsa" shows.
        return until(Robolectric.buildActivity(OnboardActivity.class).setup().get(), "Pulsa");
    }

    /** Taps the home tile of a category (group 0 prepaid, 1 postpaid); the screen showing the expected text. */
    private static Activity tile(Activity main, int group, String name, String expected) throws Exception {
        // Scrolling the group list to the group's position each round brings that group's tiles
        // into the layout, since rows a RecyclerView has not laid out are not bound and their
        // names never show.
        until(main, screen -> {
            RecyclerView groups = screen.findViewById(R.id.home_product);
            if (groups != null) {
                groups.scrollToPosition(group);
            }
            return texts(screen).contains(name);
        });
        // The tile is looked up among the main screen's views. The screen returned is the one the
        // tap opened, as found by until.
        AppStart.tap(SharedGapsTest.row(main.getWindow().getDecorView(), name));
        return until(main, expected);
    }

    /** Taps a view; the texts of the sheet shown last, once it shows the expected text. */
    private static List<String> click(Activity activity, int id, String expected) throws Exception {
        // The texts are read from ShadowDialog's latest dialog, so the expected text must be one
        // that the sheet opened by this tap shows.
        AppStart.tap(activity.findViewById(id));
        until(activity, expected);
        return texts(ShadowDialog.getLatestDialog());
    }

    private static void pick(Activity activity, int selector, String option, String expected) throws Exception {
        // Opening the selector waits for the option itself, so the sheet listing it is the latest
        // dialog when its row is tapped.
        click(activity, selector, option);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
        until(activity, expected);
    }

    private static Activity type(Activity activity, int field, String text) throws Exception {
        ((EditText) activity.findViewById(field)).setText(text);
        // The 200 ms lets text watchers and their posted work run. The screen returned is whatever
        // the app moved to in that time.
        return AppStart.follow(activity, 200);
    }

    /** Gives the PIN on the confirmation sheet; the texts of the answer, which is then closed. */
    private static List<String> pay(Activity activity, Dialog sheet, String pin) throws Exception {
        ((EditText) sheet.findViewById(R.id.pin)).setText(pin);
        AppStart.tap(sheet.findViewById(R.id.positive_button));
        // Waiting for either "Berhasil" or "Gagal" lets callers check failed payments as well as
        // successful ones.
        until(activity, "Berhasil", "Gagal");
        Dialog answer = ShadowDialog.getLatestDialog();
        List<String> shown = texts(answer);
        AppStart.tap(answer.findViewById(R.id.btnConfirm));
        // A failed payment leaves the confirmation sheet open, which is why the first test gives
        // its second PIN on the same sheet.
        AppStart.follow(activity, 200);
        return shown;
    }

    /** The customer's rows of one of the app's lists on the server. */
    private JsonArray rows(String path) throws Exception {
        // The same bearer token the app holds, so only this customer's rows come back.
        Request request = new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/" + path).header("Authorization", "Bearer " + token).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The rows sit in the answer's data.data array; the tests below treat row 0 as the
            // newest.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data");
        }
    }

    private static String field(JsonArray rows, int index, String key) {
        // Values are read as strings, so callers parse numbers such as price themselves.
        return rows.get(index).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void twoPostpaidBillsOfTwoProductsAreCheckedAndPaidWithThePin() throws Exception {
        Activity main = home();
        // PLN Pascabayar has one product, picked at once.
        Activity purchase = type(tile(main, 1, "PLN Pascabayar", "Produk"), R.id.destination_number, "5300001");
        List<String> bill = click(purchase, R.id.submit_inquiry, "Pelanggan 5300001");
        assertTrue(bill.containsAll(List.of("Pelanggan 5300001", "Rp 131.500", "Bayar")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // 654321 is not the registered PIN: the payment fails and the balance stays 500000.
        assertTrue(pay(purchase, sheet, "654321").containsAll(List.of("Gagal", "PIN salah")));
        assertEquals(500000, server.balance(PHONE));
        assertTrue(pay(purchase, sheet, "123456").containsAll(List.of("Berhasil", "Pembayaran berhasil")));
        // 500000 - 131500 = 368500, the bill's "Rp 131.500" taken once.
        assertEquals(500000 - 131500, server.balance(PHONE));
        // Back on the main screen: the postpaid history shows the bill.
        ((ComponentActivity) purchase).getOnBackPressedDispatcher().onBackPressed();
        // The result code and intent that the purchase screen set are handed to the main screen
        // with receiveResult, as on a return. After that the history shows the bill.
        shadowOf(main).receiveResult(purchase.getIntent(), shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
        assertTrue(texts(until(main, "5300001")).containsAll(List.of("5300001", "Rp 131.500")));

        // PDAM has two products: the check waits for one to be picked.
        AppStart.tap(main.findViewById(R.id.webViewHomeFragment));
        purchase = type(tile(main, 1, "PDAM", "Cek Tagihan"), R.id.destination_number, "5400002");
        // With two products and none picked, the check stays disabled even though a number is
        // typed.
        assertFalse(purchase.findViewById(R.id.submit_inquiry).isEnabled());
        assertTrue(click(purchase, R.id.pascabayar_selector, "PDAM Kota").containsAll(List.of("PDAM Kota", "PDAM Kabupaten")));
        pick(purchase, R.id.pascabayar_selector, "PDAM Kabupaten", "PDAM Kabupaten");
        assertTrue(texts(purchase).contains("PDAM Kabupaten"));
        assertTrue(purchase.findViewById(R.id.submit_inquiry).isEnabled());
        assertTrue(click(purchase, R.id.submit_inquiry, "Pelanggan 5400002").contains("Bayar"));
        assertTrue(pay(purchase, ShadowDialog.getLatestDialog(), "123456").contains("Berhasil"));
        // Back again: the history is loaded anew, each bill in one row.
        ((ComponentActivity) purchase).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(main).receiveResult(purchase.getIntent(), shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
        // The main screen is busy a moment (its posted work waits) while the reload's answer comes.
        Thread.sleep(1000);
        assertTrue(texts(until(main, "5400002")).containsAll(List.of("5400002", "5300001")));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        JsonArray paid = rows("api/transaction/pascabayar");
        // Newest first: the PDAM bill, paid second, is row 0.
        assertEquals(List.of("PDAMKAB", "PLNPASCA"), List.of(field(paid, 0, "product_id"), field(paid, 1, "product_id")));
        // The test does not fix the PDAM price, so it is read from the server row: 368500 minus
        // that price is the expected balance.
        assertEquals(500000 - 131500 - Long.parseLong(field(paid, 0, "price")), server.balance(PHONE));
    }

    @Test
    public void aBillProductIsCheckedWithItsNominalAndBought() throws Exception {
        // The category's one operator and its one product are picked at once; "Beli" waits for the nominal.
        Activity purchase = type(tile(home(), 0, "BILL TV Kabel", "TV Kabel"), R.id.destination_number, "7700001");
        // The number alone does not enable the check.
        assertFalse(purchase.findViewById(R.id.submit_inquiry).isEnabled());
        List<String> bill = click(type(purchase, R.id.txvNominal, "150000"), R.id.submit_inquiry, "Tagihan Pelanggan 7700001");
        // The bill lists the typed nominal 150000 and a further 2500.
        assertTrue(bill.containsAll(List.of("Tagihan Pelanggan 7700001", "150000", "2500")));
        assertTrue(pay(purchase, ShadowDialog.getLatestDialog(), "123456").containsAll(List.of("Berhasil", "Pembayaran berhasil")));
        // 150000 + 2500 = 152500 is charged, which leaves 347500.
        assertEquals(500000 - 152500, server.balance(PHONE));
        JsonArray orders = rows("api/transaction/prabayar");
        // The bill is stored among the prepaid orders, with product TVK5 and the customer number
        // as its destination.
        assertEquals(List.of("TVK5", "7700001"), List.of(field(orders, 0, "product_id"), field(orders, 0, "destination")));
    }

    @Test
    public void anOmniOperatorOpensItsPageAfterTheFlagAndAPaymentCodeFromItIsCheckedAndPaid() throws Exception {
        Activity purchase = tile(home(), 0, "Paket Data", "Pilih Operator");
        // An operator without an omni page lists its products.
        pick(purchase, R.id.prabayar_selector, "Indosat Data", "Indosat Data 5000");
        assertTrue(texts(purchase).contains("Indosat Data 5000"));
        pick(purchase, R.id.prabayar_selector, "Telkomsel Data", "Telkomsel Data");
        // The server log shows the flag was evaluated on the flag provider's boolean route before
        // the omni page opened.
        assertTrue(server.log().contains("POST flags.provider.example/evaluate/v1/boolean"));
        WebView web = purchase.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://wlastipayagen.lanmerio.id/omni/tseld", page);
        // Once the web view reports the page loaded, no sheet stays over it: the page takes the finger.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // 700 ms outlasts the half-second step that follows page-finished.
        AppStart.follow(purchase, 700);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The page (the operator's own) links a package to the omni payment URL; the web view asks for it.
        Request request = new Request.Builder().url(page).build();
        Matcher link;
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            link = Pattern.compile("href=\"([^\"]+)\"").matcher(response.body().string());
        }
        // find takes the first href on the page, and that URL becomes the request the web view
        // makes.
        assertTrue(link.find());
        Uri payment = Uri.parse(link.group(1));
        // PIN 111111 is wrong for Budi, so the first bill fails and nothing is charged.
        assertTrue(pay(purchase, requested(purchase, web, payment), "111111").contains("PIN salah"));
        // The package asked again: a new bill is checked and paid.
        Dialog sheet = requested(purchase, web, payment);
        assertTrue(texts(sheet).contains("Beli"));
        assertTrue(pay(purchase, sheet, "123456").contains("Berhasil"));
        JsonArray orders = rows("api/transaction/prabayar");
        // The omni order has product OMNI and destination OMNI25, and the balance drops by exactly
        // the row's price, so the failed attempt charged nothing.
        assertEquals(List.of("OMNI", "OMNI25"), List.of(field(orders, 0, "product_id"), field(orders, 0, "destination")));
        assertEquals(500000 - Long.parseLong(field(orders, 0, "price")), server.balance(PHONE));
    }

    /** The web view asks for a URL of its page; the sheet the app shows for it. */
    private static Dialog requested(Activity purchase, WebView web, Uri url) throws Exception {
        // The client is called directly with a hand-made sub-frame GET that has no headers. Its
        // return value is ignored; only the sheet the app shows in answer matters.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        // The app goes back from the link; the web view finishes its page again, as a device's does.
        AppStart.follow(purchase, 150);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Either the bill sheet with "Beli" or a failure answer ends the wait.
        until(purchase, "Beli", "Gagal");
        // The bill stays past the page-finished step (half a second) for the PIN.
        AppStart.follow(purchase, 700);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the method, types the nominal, confirms; the screen the app goes on to. */
    private static Activity deposit(Activity form, String method, String nominal, Predicate<Activity> shown) throws Exception {
        // The method's name is both the option tapped and the text awaited afterwards.
        pick(form, R.id.deposit_selector, method, method);
        // The confirmation sheet must name the picked method before its positive button is tapped.
        assertTrue(click(type(form, R.id.txvNominal, nominal), R.id.submit_deposit, "Metode Pembayaran").contains(method));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // The predicate decides which screen counts as reached, since a bank deposit and a gateway
        // deposit lead to different screens.
        return until(form, shown);
    }

    @Test
    public void aBankAndAGatewayDepositAreMadeAndTheirDetailsShowTheServersRows() throws Exception {
        Activity main = home();
        // The tile a user taps carries its word.
        assertEquals(List.of("Deposit"), AppStart.texts(main.findViewById(R.id.cpHomeDashboardDeposit), new ArrayList<>()));
        AppStart.tap(main.findViewById(R.id.cpHomeDashboardDeposit));
        Activity form = until(main, "Isi Saldo");
        // Submitting with no method and no nominal shows the required-nominal message.
        AppStart.tap(form.findViewById(R.id.submit_deposit));
        assertTrue(texts(until(form, "Nominal wajib diisi")).contains("Nominal wajib diisi"));

        Activity detail = deposit(form, "Bank BCA", "50000", screen -> texts(screen).contains("Berhasil"));
        JsonArray deposits = rows("api/v2/transaction/deposit");
        // The id shown is the newest server deposit's id after "#". The message argument prints
        // the shown texts if the check fails.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("Berhasil", "#" + field(deposits, 0, "id"), "Bank BCA", "Rp 50.000")));
        // The bank deposit is credited at once: 500000 + 50000 = 550000.
        assertEquals(550000, server.balance(PHONE));

        AppStart.tap(main.findViewById(R.id.cpHomeDashboardDeposit));
        Activity checkout = deposit(until(main, "Isi Saldo"), "BNI Virtual Account", "100000",
                screen -> screen.findViewById(R.id.webview) != null && shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        deposits = rows("api/v2/transaction/deposit");
        String id = field(deposits, 0, "id");
        // The gateway deposit waits: its status is WAITING, the web view shows the row's
        // checkout_url, and the balance stays 550000.
        assertEquals("WAITING", field(deposits, 0, "status"));
        assertEquals(field(deposits, 0, "checkout_url"), shadowOf((WebView) checkout.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(550000, server.balance(PHONE));

        // The gateway's top-up message opens the deposit's detail.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OnboardActivity.class)
                .putExtra("action", "{\"type\":\"topup\",\"via\":\"gateway\",\"id\":" + id + "}");
        // The action extra is JSON naming a gateway top-up with the deposit's id. Launched with
        // it, OnboardActivity goes on to that deposit's detail in its waiting state.
        detail = until(Robolectric.buildActivity(OnboardActivity.class, tap).setup().get(), "Menunggu");
        assertTrue(detail instanceof DepositActivity);
        assertTrue(texts(detail).containsAll(List.of("Menunggu", "#" + id, "BNI Virtual Account", "Rp 100.000")));
    }

    @Test
    public void withoutTheOmniFlagAnOmniOperatorListsItsProductsInPlace() throws Exception {
        // With FF_OMNI off, Telkomsel Data behaves as Indosat Data does in the omni test.
        server.flag("FF_OMNI", false);
        Activity purchase = tile(home(), 0, "Paket Data", "Pilih Operator");
        pick(purchase, R.id.prabayar_selector, "Telkomsel Data", "Telkomsel Data 5000");
        assertTrue(texts(purchase).contains("Telkomsel Data 5000"));
        // The purchase screen has no web view at all.
        assertEquals(null, purchase.findViewById(R.id.webview));
    }

    @Test
    public void aBillOverTheBalanceAndADepositUnderTheMinimumGetTheServersMessages() throws Exception {
        Activity main = home();
        Activity purchase = type(tile(main, 0, "BILL TV Kabel", "TV Kabel"), R.id.destination_number, "7700001");
        // 600000 is over the 500000 balance, yet the bill still shows; the refusal comes only at
        // payment.
        click(type(purchase, R.id.txvNominal, "600000"), R.id.submit_inquiry, "Tagihan Pelanggan 7700001");
        assertTrue(pay(purchase, ShadowDialog.getLatestDialog(), "123456").containsAll(List.of("Gagal", "Saldo tidak mencukupi")));
        assertEquals(500000, server.balance(PHONE));
        // Finishing the purchase screen brings the main screen's deposit tile back for the tap
        // below.
        purchase.finish();

        AppStart.tap(main.findViewById(R.id.cpHomeDashboardDeposit));
        Activity form = until(main, "Isi Saldo");
        pick(form, R.id.deposit_selector, "Bank BCA", "Bank BCA");
        // 5000 is under the minimum named in the server's answer, 10.000.
        click(type(form, R.id.txvNominal, "5000"), R.id.submit_deposit, "Metode Pembayaran");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // The server's message shows in the latest dialog, and no deposit row is created.
        assertTrue(texts(until(form, "Minimal deposit 10.000")).toString(), texts(ShadowDialog.getLatestDialog()).contains("Minimal deposit 10.000"));
        assertEquals(0, rows("api/v2/transaction/deposit").size());
    }
}
