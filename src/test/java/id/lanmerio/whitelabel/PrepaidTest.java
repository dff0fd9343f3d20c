/*
 * Walks the prepaid, PLN, physical-voucher, contact-picking and history flows through the app's
 * own screens against a local AppServer, and cross-checks the outcomes through the server's API
 * with OkHttp. Each test registers an account with a balance of 75000 and stores its token where
 * the app reads it. Screens are reached from the onboarding activity, driven by taps on views
 * found by their text, and read back as lists of view texts. Robolectric hands no result between
 * activities, so back, pick and saved pass each finished screen's result code and intent to the
 * waiting activity by hand. The Contacts provider answers the device's contact queries, and
 * voucherRanges calls the static range generator directly.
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
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import start.AppRunner;
import start.AppStart;
import start.CameraHost;
import stubs.AppServer;

/** History and detail, buying prepaid, the PLN check, physical vouchers, the contact pick. */
@RunWith(AppRunner.class)
public class PrepaidTest {
    private AppServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
        // Starting balance 75000, from which the balance assertions subtract the selling prices.
        token = server.register("Budi", "081234567890", "rahasia1", "123456", 75000);
        // commit writes before returning, so the first activity already finds the token.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        // One test turns on real draw traversals, which is a static shadow setting; it is switched
        // off again after native-graphics tests so it doesn't carry into the next test.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    private static List<String> texts(Object screen) {
        // Accepts an Activity or a Dialog; any other object fails the cast.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Dialog) screen).getWindow().getDecorView();
        return AppStart.texts(root, new ArrayList<>());
    }

    /** Taps the list row (or home tile) showing text and lets the app run. */
    private static Activity tap(Activity activity, String text) throws Exception {
        AppStart.tap(SharedGapsTest.row(activity.getWindow().getDecorView(), text));
        // Returns whatever activity the app ends on, which may be a new screen the tap opened.
        return AppStart.follow(activity, 3000);
    }

    private static Activity type(Activity activity, int field, String text) throws Exception {
        ((EditText) activity.findViewById(field)).setText(text);
        return AppStart.follow(activity, 2000);
    }

    /** Taps a product, gives the PIN on the purchase sheet and confirms; the texts of the answer. */
    private static List<String> buy(Activity purchase, String product, String pin) throws Exception {
        tap(purchase, product);
        // Right after the product tap, the latest dialog is the purchase sheet holding the PIN
        // field.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.pin)).setText(pin);
        AppStart.tap(sheet.findViewById(R.id.positive_button));
        AppStart.follow(purchase, 3000);
        // After confirming, the latest dialog is the result sheet. Its texts are read before
        // btnConfirm closes it.
        sheet = ShadowDialog.getLatestDialog();
        List<String> answer = texts(sheet);
        AppStart.tap(sheet.findViewById(R.id.btnConfirm));
        return answer;
    }

    /** Back on the purchase screen: it finishes with its result, which the main screen receives. */
    private static Activity back(Activity purchase, Activity main) throws Exception {
        ((ComponentActivity) purchase).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(purchase.isFinishing());
        // main receives the purchase screen's result code and intent, matched by the intent it was
        // started with.
        shadowOf(main).receiveResult(purchase.getIntent(), shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
        return AppStart.follow(main, 3000);
    }

    private JsonObject call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/" + path).header("Authorization", "Bearer " + token);
        // Without a body the request is a GET; with one it is a POST of JSON. The whole response
        // object is returned, so callers read "data" or "message" themselves.
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private long balance() throws Exception {
        return call("api/customer", null).getAsJsonObject("data").get("balance").getAsLong();
    }

    private Activity home() throws Exception {
        return AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
    }

    @Test
    public void twoPrepaidProductsOfTwoOperatorsAreBoughtWithThePinAndStandInHistoryWithTheirDetails() throws Exception {
        Activity main = home();
        // A number typed into the field makes the page show that number's operator and its
        // products.
        Activity purchase = type(tap(main, "Pulsa"), R.id.destination_number, "081100001111");
        assertTrue(texts(purchase).contains("Telkomsel"));
        // A wrong PIN is refused by the server and charges nothing; the same product is then
        // bought with the account's PIN.
        assertTrue(buy(purchase, "Telkomsel 10000", "654321").containsAll(List.of("Gagal", "PIN salah")));
        assertTrue(buy(purchase, "Telkomsel 10000", "123456").containsAll(List.of("Berhasil", "Transaksi berhasil")));
        main = back(purchase, main);

        // Back to the home tab, then into the same page again, this time choosing the operator by
        // hand.
        AppStart.tap(main.findViewById(R.id.webViewHomeFragment));
        purchase = tap(AppStart.follow(main, 2000), "Pulsa");
        AppStart.tap(purchase.findViewById(R.id.prabayar_selector));
        AppStart.follow(purchase, 1000);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Indosat"));
        // The operator picked by hand is shown on the selector.
        assertEquals("Indosat", ((TextView) AppStart.follow(purchase, 2000).findViewById(R.id.txvPrabayarDescription)).getText().toString());
        tap(purchase, "Indosat 5000");
        // On this new screen the number field is empty, so the product tap shows the empty-number
        // error instead of the PIN sheet; btnConfirm closes it.
        assertTrue(texts(ShadowDialog.getLatestDialog()).toString().contains("Nomor pengisian tidak boleh kosong!"));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        type(purchase, R.id.destination_number, "085711112222");
        assertTrue(buy(purchase, "Indosat 5000", "123456").contains("Transaksi berhasil"));
        main = back(purchase, main);

        // 57000: 75000 less the two selling prices, 11500 and 6500; the refused attempt charged
        // nothing.
        assertEquals(75000 - 11500 - 6500, balance());
        RecyclerView history = main.findViewById(R.id.rv_list);
        // Newest first: the second purchase is row 0, so row 1 is scrolled into view to see the
        // first purchase.
        assertEquals(2, history.getAdapter().getItemCount());
        assertTrue(texts(main).containsAll(List.of("085711112222", "Indosat 5000", "Rp 6.500")));
        history.scrollToPosition(1);
        AppStart.follow(main, 500);
        assertTrue(texts(main).containsAll(List.of("081100001111", "Telkomsel 10000", "Rp 11.500")));
        // Tapping the first purchase's number opens its detail.
        Activity detail = tap(main, "081100001111");
        assertTrue(detail instanceof PurchaseActivity);
        assertTrue(texts(detail).containsAll(List.of("Berhasil", "Telkomsel 10000", "081100001111")));
        ((ComponentActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPlnNumberIsCheckedAndItsCustomerShown() throws Exception {
        Activity purchase = tap(home(), "Token Listrik");
        AppStart.tap(purchase.findViewById(R.id.button_check));
        AppStart.follow(purchase, 2000);
        // With the number empty, the server's validation message is shown as it comes.
        assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(List.of("Gagal", "The no_pelanggan field is required.")));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        for (String number : List.of("543210987654", "112233445566")) {
            type(purchase, R.id.destination_number, number);
            AppStart.tap(purchase.findViewById(R.id.button_check));
            AppStart.follow(purchase, 2000);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Each check's sheet shows the number and a customer name built from it;
            // positive_button closes the sheet before the next number.
            assertTrue(texts(sheet).containsAll(List.of(number, "Nama Pelanggan", "Pelanggan " + number, "Tarif Daya", "R1/1300VA")));
            AppStart.tap(sheet.findViewById(R.id.positive_button));
            AppStart.follow(purchase, 500);
        }
    }

    @Test
    @Config(shadows = {CameraHost.Lens.class, CameraHost.Display.class})
    public void aRangeOfVouchersAndAScannedCodeEachPlaceOneOrderAVoucher() throws Exception {
        Activity main = home();
        tap(main, "Voucher Fisik");
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Inject Voucher Berurutan"));
        // The last code is typed before the first, which the page refuses with a toast.
        Activity purchase = type(AppStart.follow(main, 3000), R.id.destination_number_second, "1000204");
        assertEquals("Silakan masukkan kode voucher awal terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // 1000201 to 1000204 inclusive is four codes, shown against the limit of ten.
        assertTrue(texts(type(purchase, R.id.destination_number, "1000201")).contains("4/10"));
        assertTrue(buy(purchase, "Voucher Telkomsel 5000", "123456").contains("Semua voucher berhasil diproses"));
        // Four orders at 6500: 75000 - 26000 = 49000.
        assertEquals(75000 - 4 * 6500, balance());

        AppStart.tap(main.findViewById(R.id.webViewHomeFragment));
        tap(AppStart.follow(main, 2000), "Voucher Fisik");
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Inject Voucher Satuan"));
        purchase = AppStart.follow(main, 3000);
        View page = purchase.getWindow().getDecorView();
        AppStart.tap(AppStart.byWord(page, "Pindai"));
        AppStart.follow(purchase, 1000);
        // The scanner fills its page; its own view decodes the voucher's QR code held up to the
        // camera, and the page hands the serial number back.
        Rect scanner = new Rect();
        // The scanner surface must be visible and taller than half the window.
        assertTrue(purchase.findViewById(R.id.zxing_barcode_surface).getGlobalVisibleRect(scanner)
                && scanner.height() > purchase.getWindow().getDecorView().getHeight() / 2);
        CameraHost.Lens.hold("https://voucher.example/?sn=123456789012345");
        // The page is expected to show 123456789012, the first twelve of the fifteen digits in the
        // held code's sn.
        assertTrue(texts(AppStart.follow(purchase, 3000)).containsAll(List.of("123456789012", "1/10")));
        // Clearing the lens means no code is held when the next scanner opens.
        CameraHost.Lens.hold(null);
        // On the manage page a second row's code is scanned, then the row is deleted, each by its word.
        AppStart.tap(AppStart.byWord(page, "Tambah Voucher"));
        // "Tambah Voucher" opens the manage page, and "Tambah" adds the second row, child 1 of the
        // list.
        AppStart.tap(AppStart.byWord(AppStart.follow(purchase, 2000).getWindow().getDecorView(), "Tambah"));
        AppStart.tap(AppStart.byWord(((RecyclerView) AppStart.follow(purchase, 1000).findViewById(R.id.recyclerview_detail_voucher)).getChildAt(1), "Pindai"));
        AppStart.follow(purchase, 1000);
        CameraHost.Lens.hold("https://voucher.example/?sn=123456789013");
        assertTrue(texts(AppStart.follow(purchase, 3000)).containsAll(List.of("123456789012", "123456789013", "2/10")));
        CameraHost.Lens.hold(null);
        AppStart.tap(AppStart.byWord(((RecyclerView) purchase.findViewById(R.id.recyclerview_detail_voucher)).getChildAt(1), "Hapus"));
        AppStart.follow(purchase, 1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The delete is confirmed on the sheet, and the sheet must then be closed.
        AppStart.tap(AppStart.byWord(sheet.getWindow().getDecorView(), "Hapus"));
        assertFalse(texts(AppStart.follow(purchase, 1000)).contains("123456789013"));
        assertFalse(sheet.isShowing());
        // A later scan into the other row leaves the deleted code out.
        AppStart.tap(AppStart.byWord(((RecyclerView) purchase.findViewById(R.id.recyclerview_detail_voucher)).getChildAt(0), "Pindai"));
        AppStart.follow(purchase, 1000);
        CameraHost.Lens.hold("https://voucher.example/?sn=123456789014");
        List<String> shown = texts(AppStart.follow(purchase, 3000));
        CameraHost.Lens.hold(null);
        assertTrue(shown.containsAll(List.of("123456789014", "1/10")) && !shown.contains("123456789013"));
        AppStart.tap(AppStart.byWord(page, "Simpan"));
        assertTrue(texts(AppStart.follow(purchase, 2000)).containsAll(List.of("123456789014", "1/10")));
        assertTrue(buy(purchase, "Voucher Telkomsel 10000", "123456").contains("Transaksi berhasil"));
        // One more order at 11500: 49000 - 11500 = 37500.
        assertEquals(75000 - 4 * 6500 - 11500, balance());
        List<String> orders = new ArrayList<>();
        call("api/transaction/prabayar", null).getAsJsonObject("data").getAsJsonArray("data").forEach(o -> orders.add(o.getAsJsonObject().get("destination").getAsString()));
        // The server's prepaid list must hold one order per range code and one for the kept
        // scanned code, and none for the deleted code.
        assertTrue(orders.containsAll(List.of("1000201", "1000202", "1000203", "1000204", "123456789014")) && !orders.contains("123456789013"));

        // A range the balance covers only in part: the last order is refused, and the refusal is
        // what stays on the page.
        AppStart.tap(main.findViewById(R.id.webViewHomeFragment));
        tap(AppStart.follow(main, 2000), "Voucher Fisik");
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Inject Voucher Berurutan"));
        purchase = type(AppStart.follow(main, 3000), R.id.destination_number, "1000301");
        assertTrue(texts(type(purchase, R.id.destination_number_second, "1000306")).contains("6/10"));
        List<String> refused = buy(purchase, "Voucher Telkomsel 5000", "123456");
        assertTrue(refused.contains("Saldo tidak mencukupi") && !refused.contains("Semua voucher berhasil diproses"));
        // 1000301 to 1000306 is six codes. 37500 pays for five at 6500 (32500) and leaves 5000,
        // short of the sixth, so the balance ends at 5000.
        assertEquals(75000 - 4 * 6500 - 11500 - 5 * 6500, balance());
    }

    /** The device's contacts: Siti has a number, Andi has none. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * Every query answers with exactly one row, whatever the URI, projection or sort.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number", "data1"});
            // The contact id comes from the first selection argument when there is one, otherwise
            // from the URI's last segment. Id 7 has a number; any other id gives a row with none.
            String id = args != null ? args[0] : uri.getLastPathSegment();
            cursor.addRow(id.equals("7") ? new Object[]{"7", "Siti", "1", "+62 857-1111-2222"} : new Object[]{"8", "Andi", "0", null});
            return cursor;
        }

        /**
         * Returning true makes the provider count as loaded.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Activity pick(Activity purchase, int button, String contact) throws Exception {
        AppStart.tap(purchase.findViewById(button));
        // The button must start an activity for result; no picker runs here, so the result is sent
        // back with a phone URI ending in the contact id.
        Intent picker = shadowOf(AppStart.follow(purchase, 1000)).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // RESULT_OK with a data URI is what a contact picker returns.
        shadowOf(purchase).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contact)));
        return AppStart.follow(purchase, 3000);
    }

    /** Saves a contact through the page's own add card; the number that the page's field then shows. */
    private static String saved(Activity purchase, String name, String number) throws Exception {
        AppStart.tap(purchase.findViewById(R.id.add_contact));
        Activity form = AppStart.follow(purchase, 3000);
        ((EditText) form.findViewById(R.id.key)).setText(name);
        ((EditText) form.findViewById(R.id.value)).setText(number);
        AppStart.tap(form.findViewById(R.id.btn_add));
        AppStart.follow(form, 3000);
        // The form finishes once btn_add saves the contact; its result is then handed to the
        // purchase screen, which fills its number field.
        assertTrue(form.isFinishing());
        shadowOf(purchase).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        return ((EditText) AppStart.follow(purchase, 3000).findViewById(R.id.destination_number)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedContactsNumberListsItsOperatorsProducts() throws Exception {
        // Registers Contacts under the contacts authority, so the app's contact queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // A favourite contact is saved on the server before the app starts, so the favourites list
        // shows it.
        call("api/cf/contacts", "{\"key\":\"Ibu\",\"value\":\"081100001111\"}");
        Activity main = home();
        Activity purchase = tap(main, "Pulsa");
        // Contact 8 has no number, so no operator is found and the selector keeps its prompt.
        assertTrue(texts(pick(purchase, R.id.selector_contact, "8")).contains("Pilih Operator"));
        // A typed local number with "62" inside stays as typed and lists its operator's products.
        assertTrue(texts(type(purchase, R.id.destination_number, "085762001111")).containsAll(List.of("Indosat 5000", "Indosat 10000")));
        assertEquals("085762001111", ((EditText) purchase.findViewById(R.id.destination_number)).getText().toString());
        AppStart.tap(purchase.findViewById(R.id.favorite_contact));
        // Tapping the favourite finishes the contacts screen with its number as the result.
        Activity contacts = tap(AppStart.follow(purchase, 3000), "Ibu");
        assertTrue(contacts.isFinishing());
        shadowOf(purchase).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertTrue(texts(AppStart.follow(purchase, 3000)).contains("Telkomsel"));
        assertEquals("081100001111", ((EditText) purchase.findViewById(R.id.destination_number)).getText().toString());
        assertEquals("081299990000", saved(purchase, "Budi", "081299990000"));
        List<String> shown = texts(pick(purchase, R.id.selector_contact, "7"));
        // "+62 857-1111-2222" becomes 085711112222: the spaces and dashes drop, and the leading 62
        // turns into 0.
        assertEquals("085711112222", ((EditText) purchase.findViewById(R.id.destination_number)).getText().toString());
        assertTrue(shown.containsAll(List.of("Indosat", "Indosat 5000", "Indosat 10000")));
        assertTrue(buy(purchase, "Indosat 10000", "123456").contains("Transaksi berhasil"));
        // Row 0 of the server's prepaid list is the newest order.
        assertEquals("085711112222", call("api/transaction/prabayar", null).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("destination").getAsString());

        // The bill page's contact button carries its word whole, and opens the device's contacts.
        AppStart.tap(back(purchase, main).findViewById(R.id.webViewHomeFragment));
        purchase = tap(AppStart.follow(main, 2000), "BILL TV Kabel");
        TextView word = purchase.findViewById(R.id.label_contact);
        Rect seen = new Rect();
        // The label must be wholly visible, not ellipsised on its first line, and its text must
        // fit within the width less both paddings. Native graphics mode gives real text
        // measurement for these checks.
        assertTrue(word.getGlobalVisibleRect(seen) && seen.width() == word.getWidth() && word.getLayout().getEllipsisCount(0) == 0
                && word.getLayout().getLineWidth(0) <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight());
        assertEquals("Kontak", word.getText().toString());
        // The picked number, as picked (only the prepaid page's watcher turns "62" into "0"), reaches the bill and postpaid pages' number field.
        assertEquals("6285711112222", ((EditText) pick(purchase, R.id.ic_contact, "7").findViewById(R.id.destination_number)).getText().toString());
        AppStart.tap(back(purchase, main).findViewById(R.id.webViewHomeFragment));
        ((RecyclerView) AppStart.follow(main, 2000).findViewById(R.id.home_product)).scrollToPosition(1);
        purchase = tap(AppStart.follow(main, 1000), "PLN Pascabayar");
        // The postpaid tile is reached after scrolling the home product list to its second item.
        assertEquals("6285711112222", ((EditText) pick(purchase, R.id.selector_contact, "7").findViewById(R.id.destination_number)).getText().toString());
        assertEquals("081288880000", saved(purchase, "Rina", "081288880000"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postpaidAndTopUpHistoryRowsOpenTheirDetails() throws Exception {
        // Frames are drawn as on a device: a pull's spinner calls the refresh when its animation ends.
        ShadowView.setUseRealDrawTraversals(true);
        // A deposit and a paid postpaid bill exist on the server before the app starts. The
        // deposit id is kept with its "#", as the detail shows it.
        String deposit = "#" + call("api/v2/deposit", "{\"payment_id\":\"BCA\",\"type_payment\":\"BANK\",\"vendor_payment\":\"MANUAL\",\"nominal\":\"200000\"}").getAsJsonObject("data").get("id").getAsString();
        String invoice = call("api/pascabayar/checkbill", "{\"no_pelanggan\":\"5300001\",\"product_id\":10}").getAsJsonObject("data").get("invoice").getAsString();
        // The wrong PIN is answered with a top-level message and pays nothing, so only one bill is
        // paid here.
        assertEquals("PIN salah", call("api/pascabayar/paybill", "{\"pin\":\"111111\",\"invoice\":\"" + invoice + "\"}").get("message").getAsString());
        call("api/pascabayar/paybill", "{\"pin\":\"123456\",\"invoice\":\"" + invoice + "\"}");
        Activity main = home();
        AppStart.tap(main.findViewById(R.id.historyFragment));
        TabLayout tabs = AppStart.follow(main, 3000).findViewById(R.id.tabLayout);
        // No prepaid order: the list says so.
        assertTrue(texts(main).contains("Belum ada transaksi"));
        // Tab 1 is the postpaid history.
        AppStart.tap(tabs.getTabAt(1).view);
        // The main thread runs till the postpaid page asks for its list, then is busy a moment
        // (its posted work waits) while the answer comes: the rows and the loading flag land
        // together.
        FragmentManager pages = FragmentManager.findFragment(main.findViewById(R.id.vp_history)).getChildFragmentManager();
        // ViewPager2 tags its page fragments "f" plus the item id, so "f1" is the second page.
        // Tasks run one at a time until it exists, and no further.
        while (pages.findFragmentByTag("f1") == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The sleep lets the page's request finish off the main thread before follow runs the work
        // waiting on the looper.
        Thread.sleep(1000);
        AppStart.follow(main, 3000);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertTrue(texts(main).containsAll(List.of("Berhasil", "5300001", "Rp 131.500")));
        assertFalse(texts(main).contains("Belum ada transaksi"));
        Activity detail = tap(main, "5300001");
        assertTrue(texts(detail).containsAll(List.of("Berhasil", "Tagihan PLNPASCA", "5300001")));
        ((ComponentActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        // Coming back from the detail must not bring back the empty-list message.
        assertFalse(texts(AppStart.follow(main, 1000)).contains("Belum ada transaksi"));

        // A bill paid meanwhile elsewhere: a pull on the list shows it, each bill once.
        invoice = call("api/pascabayar/checkbill", "{\"no_pelanggan\":\"5300002\",\"product_id\":10}").getAsJsonObject("data").get("invoice").getAsString();
        call("api/pascabayar/paybill", "{\"pin\":\"123456\",\"invoice\":\"" + invoice + "\"}");
        AppStart.pull(main, main.findViewById(R.id.layout_refresh));
        assertTrue(texts(main).containsAll(List.of("5300002", "5300001")));
        // Two rows after the pull mean the refreshed list replaced the old one instead of adding
        // to it.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(texts(main).contains("Belum ada transaksi"));

        // Tab 2 is the top-up history.
        AppStart.tap(tabs.getTabAt(2).view);
        detail = tap(AppStart.follow(main, 3000), "Bank BCA");
        assertTrue(texts(detail).containsAll(List.of("Berhasil", deposit, "Bank BCA", "Rp 200.000")));
        // No dialog may be left showing over the deposit's detail.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> range(String first, String second) {
        // The fragment is never attached. generateVouchers only needs its vouchers list, which
        // starts empty so that the serials come from this call alone.
        PurchasePrabayarFragment fragment = new PurchasePrabayarFragment();
        fragment.vouchers = new ArrayList<>();
        // TextInputEditText is a Material view, so the fields are made in a context themed with
        // the app's theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputEditText from = new TextInputEditText(context);
        TextInputEditText to = new TextInputEditText(context);
        from.setText(first);
        to.setText(second);
        PurchasePrabayarFragment.generateVouchers(fragment, from, to);
        List<String> serials = new ArrayList<>();
        for (Object voucher : fragment.vouchers) {
            serials.add(((Voucher) voucher).getSerial_number());
        }
        return serials;
    }

    /** A range counts up from the smaller code, keeping leading zeros and the first code's decimals; ten or more apart gives none. */
    @Test
    public void voucherRanges() {
        // The reversed pair counts from the smaller code, 0070, up to 0073, keeping the width of
        // four digits.
        assertEquals(List.of("0070", "0071", "0072", "0073"), range("0073", "0070"));
        // Counting from 12.5 in steps of one while not past 13.7 gives 12.5 and 13.5.
        assertEquals(List.of("12.5", "13.5"), range("12.5", "13.7"));
        // 1000201 and 1000215 are 14 apart, so no voucher is generated.
        assertEquals(List.of(), range("1000201", "1000215"));
    }
}
