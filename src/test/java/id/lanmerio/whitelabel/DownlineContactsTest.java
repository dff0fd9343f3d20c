/*
 * Exercises the referral features against a stub server. start registers Budi with a balance of
 * 75000 and a role, then adds n Member downlines under him at phones from 081200001000 upward.
 * Each downline places prepaid orders with its own token; start then stores Budi's token and opens
 * the app. Screens move on through fixed AppStart.follow waits. Dialogs and sheets are reached
 * through top, which reads the window list by reflection, and press reads a sheet's texts before
 * tapping it. call reaches the server's routes directly, both to set up data and to check what the
 * screens saved.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** The downline lists, referral code, downline sign-up, commission withdrawal, referral markup and favourite contacts. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownlineContactsTest {
    /**
     * Budi's phone: downlines name it as their referrer in setRole.
     */
    private static final String BUDI = "081234567890";
    private AppServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
        // Frames are drawn as on a device: a pull's spinner calls the refresh when its animation ends.
        ShadowView.setUseRealDrawTraversals(true);
    }

    @After
    public void stopServer() {
        // The draw switch is static, so it is turned off after each test to give other tests
        // Robolectric's default back.
        ShadowView.setUseRealDrawTraversals(false);
        server.stop();
    }

    /** A request of the app's own routes as the given customer; the answer's JSON. */
    static JsonObject call(String token, String route, String json) throws Exception {
        // The route is appended to the API base, so it may carry a query such as ?keywords=.
        Request.Builder request = new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/" + route)
                .header("Authorization", "Bearer " + token);
        // A body makes the request a POST; with json null it stays a GET.
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The whole answer is returned, error messages included; callers pick out data
            // themselves.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The signed-in customer's account as the server holds it. */
    private JsonObject account() throws Exception {
        // Account fields sit under data and are compared as strings, for example komisi and
        // balance.
        return call(token, "api/customer", null).getAsJsonObject("data");
    }

    /** Budi (of the given role) with n downlines that each bought `orders` times, started from a stored token. */
    private Activity start(String role, int n, int orders) throws Exception {
        // Budi's PIN is 123456. Each downline's PIN is 111111 and its balance 50000.
        token = server.register("Budi", BUDI, "rahasia1", "123456", 75000);
        server.setRole(BUDI, role, null);
        for (int i = 0; i < n; i++) {
            // i = 0 gives 081200001000 and i = 11 gives 081200001011. The sign-up test relies on
            // Ani0 holding 081200001000.
            String phone = "08120000" + (1000 + i);
            String downline = server.register("Ani" + i, phone, "rahasia1", "111111", 50000);
            server.setRole(phone, "Member", BUDI);
            for (int k = 0; k < orders; k++) {
                // Each TSEL5 order earns Budi a commission of 100, so 12 downlines ordering twice
                // give 24 commissions, or 2400.
                call(downline, "api/prabayar/order", "{\"product_id\":\"TSEL5\",\"destination\":\"081100001111\",\"pin\":\"111111\"}");
            }
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        // 6000 ms lets onboarding reach the home screen with the stored token.
        return AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
    }

    private static Activity click(Activity activity, int id) throws Exception {
        AppStart.tap(activity.findViewById(id));
        // 2500 ms covers the screen's requests to the server before the caller inspects it.
        return AppStart.follow(activity, 2500);
    }

    private static void tab(Activity activity, int index) throws Exception {
        // The tab's own view is tapped, as by a finger, so the tab's click handling runs.
        AppStart.tap(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).view);
        AppStart.follow(activity, 2000);
    }

    /** Pulls the downline screen down with a finger; the server must get the lists' requests. */
    private void refresh(Activity activity) throws Exception {
        // Only log entries added by this pull are searched, so earlier loads of the downline route
        // cannot satisfy the check.
        int before = server.log().size();
        AppStart.pull(activity, activity.findViewById(R.id.layout_refresh));
        assertTrue(server.log().subList(before, server.log().size()).toString().contains("api/referral/downline"));
    }

    /** The windows on the screen, dialogs and sheets last. */
    static List<View> windows() throws Exception {
        // WindowManagerGlobal is not public API, so its instance and methods are reached by
        // reflection. Every root view is collected, dialogs included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        List<View> out = new ArrayList<>();
        for (String name : (String[]) global.getMethod("getViewRootNames").invoke(instance)) {
            out.add((View) global.getMethod("getRootView", String.class).invoke(instance, name));
        }
        return out;
    }

    static View top() throws Exception {
        List<View> all = windows();
        // The last root is taken as the window in front.
        return all.get(all.size() - 1);
    }

    static List<String> texts(View view) {
        return AppStart.texts(view, new ArrayList<>());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the top sheet's button and lets the app answer; the sheet's texts before the tap. */
    static List<String> press(Activity activity, int id) throws Exception {
        View sheet = top();
        // The texts are read first because the tap may close the sheet and replace it with an
        // answer.
        List<String> shown = texts(sheet);
        AppStart.tap(sheet.findViewById(id));
        AppStart.follow(activity, 2000);
        return shown;
    }

    /** Ticks the confirmation dialog's two consent boxes and taps "Ya". */
    private static void agree(Activity form) throws Exception {
        // top() is looked up for each box, so the confirmation dialog must be the front window
        // throughout.
        AppStart.tap(top().findViewById(R.id.checkBox));
        AppStart.tap(top().findViewById(R.id.checkBox2));
        press(form, R.id.positive_button);
    }

    @Test
    public void downlineListsShowTheServersRowsPageByPageAndRefresh() throws Exception {
        // 12 downlines with one order each; the list loads 10 per page.
        Activity activity = click(start("Premium", 12, 1), R.id.downlineFragment);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Belum ada downline"));
        activity = click(activity, R.id.btn_show_more);
        // Show more loads the remaining 2 and hides its card, since no page is left.
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.card_show_more).isShown());

        tab(activity, 1);
        // Each order gives one commission row of "+ Rp 100", and Ani11's row is among those shown.
        assertTrue(texts(activity.findViewById(R.id.rv_list)).containsAll(List.of("Komisi transaksi Ani11", "+ Rp 100")));
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Belum ada komisi"));
        // Changes are made on the server behind the screen: a 1000 withdrawal, and Zaki, a new
        // downline, upgrading. Both must appear only after the refresh.
        call(token, "api/withdrawal", "{\"nominal\":\"1000\",\"pin\":\"123456\"}");
        String zaki = server.register("Zaki", "081299990000", "rahasia1", "111111", 50000);
        server.setRole("081299990000", "Member", BUDI);
        call(zaki, "api/upgrade", "{}");
        refresh(activity);
        // The withdrawal shows as "- Rp 1.000" and Zaki's upgrade bonus as "+ Rp 10.000".
        assertTrue(texts(activity.findViewById(R.id.rv_list)).containsAll(List.of("Penarikan komisi ke saldo", "- Rp 1.000", "+ Rp 10.000")));
        assertFalse(texts(activity.getWindow().getDecorView()).toString().contains("Belum ada"));
        // The upgrade bonus row is tinted in the success colour.
        View bonus = SharedGapsTest.row(activity.findViewById(R.id.rv_list), "Komisi upgrade Premium Zaki").findViewById(R.id.item_penarikan_back);
        // The tint is read from the background's mTint field by reflection, and its default colour
        // must equal colorSuccess.
        assertEquals(activity.getColor(R.color.colorSuccess), ((android.content.res.ColorStateList) org.robolectric.util.ReflectionHelpers.getField(bonus.getBackground(), "mTint")).getDefaultColor());
        tab(activity, 2);
        assertTrue(texts(activity.findViewById(R.id.rv_list)).containsAll(List.of("Denom Bonus Rp 1000", "200")));
        assertFalse(texts(activity.getWindow().getDecorView()).toString().contains("Belum ada"));
        tab(activity, 0);
        list = activity.findViewById(R.id.rv_list);
        // Back on the first tab the first page holds 10 rows again, now out of 13 downlines, and
        // Zaki is among them.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Zaki"));
        assertFalse(texts(activity.getWindow().getDecorView()).toString().contains("Belum ada"));
    }

    @Test
    public void ownReferralCodeIsSavedAndTheDownlineStays() throws Exception {
        Activity activity = click(start("Premium", 1, 0), R.id.downlineFragment);
        click(activity, R.id.btn_update);
        // A code of spaces alone is rejected by the app, and its message shows in the front
        // window.
        type(top(), R.id.et_referral, "  ");
        press(activity, R.id.positive_button);
        assertTrue(texts(top()).contains("Kode referral tidak boleh kosong"));
        type(top(), R.id.et_referral, "REF2");
        // REF2 is already held by another account, so the server's validation message shows.
        press(activity, R.id.positive_button);
        assertTrue(texts(top()).contains("The affiliate id has already been taken."));
        type(top(), R.id.et_referral, "BUDIJAYA");
        press(activity, R.id.positive_button);
        assertEquals("BUDIJAYA", account().get("affiliate_id").getAsString());
        // The saved code replaces the one shown in txvNominal without reopening the screen.
        assertEquals("BUDIJAYA", ((TextView) activity.findViewById(R.id.txvNominal)).getText().toString());
        // "Bagikan" shares the code shown, not the one the screen opened with.
        AppStart.tap(activity.findViewById(R.id.btn_share_nomor));
        // The started activity is a chooser; the text to share is in the Intent it wraps under
        // EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(" kode referral BUDIJAYA"));
        refresh(activity);
        // The downline Ani0 is still listed after the code change and a refresh.
        assertTrue(texts(activity.findViewById(R.id.rv_list)).contains("Ani0"));
        // A list without rows (no commission yet) shows its empty words.
        tab(activity, 1);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Belum ada komisi"));
    }

    @Test
    public void aDownlineIsRegisteredAndStandsInTheList() throws Exception {
        Activity main = click(start("Premium", 1, 0), R.id.downlineFragment);
        // The add button is a toolbar icon found by its word.
        AppStart.tap(toolbarButton(main.getWindow().getDecorView(), "Tambah"));
        Activity form = AppStart.follow(main, 2500);
        type(form.getWindow().getDecorView(), R.id.name_input, "Dewi");
        // 081200001000 is Ani0's phone from start, so the server refuses it.
        type(form.getWindow().getDecorView(), R.id.number_input, "081200001000");
        type(form.getWindow().getDecorView(), R.id.email_input, "dewi@example.com");
        type(form.getWindow().getDecorView(), R.id.markup_prabayar_input, "500");
        click(form, R.id.submit_referral);
        agree(form);
        assertTrue(texts(form.getWindow().getDecorView()).contains("The phone has already been taken."));
        type(form.getWindow().getDecorView(), R.id.number_input, "081200002000");
        click(form, R.id.submit_referral);
        agree(form);
        // The success message is read from the answer before btnConfirm closes it.
        assertTrue(press(form, R.id.btnConfirm).contains("Downline berhasil didaftarkan"));

        refresh(main);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Ani0 plus Dewi: two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(List.of("Dewi", "081200002000")));
    }

    @Test
    public void commissionIsWithdrawnWithThePin() throws Exception {
        // 24 orders at 100 each give a commission of "Rp 2.400". The page also offers fixed
        // amounts of "Rp 1.000" and "Rp 5.000".
        Activity activity = click(start("Premium", 12, 2), R.id.downlineFragment);
        tab(activity, 2);
        Activity page = click(activity, R.id.layoutTransferSelector);
        View root = page.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("Rp 2.400", "Rp 1.000", "Rp 5.000")));
        // Each pair is an amount row and a PIN. 5000 is more than the 2400 commission, 654321 is a
        // wrong PIN, and both 1000 withdrawals succeed.
        String[][] tries = {{"Rp 5.000", "123456"}, {"Rp 1.000", "654321"}, {"Rp 1.000", "123456"}, {"Rp 1.000", "123456"}};
        List<String> answers = new ArrayList<>();
        for (String[] attempt : tries) {
            AppStart.tap(SharedGapsTest.row(root, attempt[0]));
            AppStart.follow(page, 500);
            type(top(), R.id.pin, attempt[1]);
            press(page, R.id.positive_button);
            // The answer's message is read while its dialog is in front, and btnConfirm then
            // closes it.
            answers.add(((TextView) top().findViewById(R.id.responseMessage)).getText().toString());
            press(page, R.id.btnConfirm);
        }
        assertEquals(List.of("Komisi tidak mencukupi", "PIN salah", "Penarikan berhasil", "Penarikan berhasil"), answers);
        // 2400 - 2 x 1000 = 400 of commission is left, and 75000 + 2000 = 77000 of balance:
        // withdrawn commission is credited to the balance.
        assertEquals("400", account().get("komisi").getAsString());
        assertEquals("77000", account().get("balance").getAsString());
    }

    @Test
    public void referralMarkupIsSaved() throws Exception {
        Activity activity = click(start("Premium", 0, 0), R.id.accountFragment);
        AppStart.tap(SharedGapsTest.row(activity.getWindow().getDecorView(), "Markup Referral"));
        AppStart.follow(activity, 2500);
        type(activity.getWindow().getDecorView(), R.id.markup_prabayar_input, "9000");
        type(activity.getWindow().getDecorView(), R.id.markup_pascabayar_input, "700");
        click(activity, R.id.submit);
        // 9000 is over the server's limit of 5000, and its validation message shows on the page.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("The markup_prabayar must be a number up to 5000."));
        type(activity.getWindow().getDecorView(), R.id.markup_prabayar_input, "500");
        click(activity, R.id.submit);
        assertTrue(texts(top()).contains("Markup disimpan"));
        // Both markups are stored by the second submit.
        assertEquals("500", account().get("markup_prabayar").getAsString());
        assertEquals("700", account().get("markup_pascabayar").getAsString());
    }

    @Test
    public void favouriteContactsArePagedSearchedEditedDeletedAndAdded() throws Exception {
        Activity activity = start("Member", 0, 0);
        // Contacts Kontak0 to Kontak11, with numbers 081100001000 to 081100001011, are added
        // straight on the server.
        for (int i = 0; i < 12; i++) {
            call(token, "api/cf/contacts", "{\"key\":\"Kontak" + i + "\",\"value\":\"08110000" + (1000 + i) + "\"}");
        }
        activity = click(activity, R.id.accountFragment);
        AppStart.tap(SharedGapsTest.row(activity.getWindow().getDecorView(), "Kontak Favorit"));
        activity = AppStart.follow(activity, 2500);
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        // The first page has 10 rows, and show more adds the last 2.
        assertEquals(10, list.getAdapter().getItemCount());
        click(activity, R.id.btn_show_more);
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.card_show_more).isShown());
        type(activity.getWindow().getDecorView(), R.id.pencarian_text, "Kontak1");
        AppStart.follow(activity, 2500);
        // Kontak1 matches Kontak1, Kontak10 and Kontak11: three rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // Kontak1 stood eleventh before the search: the tap opens its own edit.
        edit(activity, "Kontak1", "081299999999");
        AppStart.tap(contact(activity, "Kontak11"));
        click(AppStart.follow(activity, 1000), R.id.btn_delete);
        // This first press confirms the deletion; the next one closes the answer that holds
        // "Kontak dihapus".
        press(activity, R.id.btnConfirm);
        assertTrue(press(activity, R.id.btnConfirm).contains("Kontak dihapus"));
        // Two rows are left in the filtered list, each showing name then number, and Kontak1 shows
        // its edited number.
        assertEquals(List.of("Kontak10", "081100001010", "Kontak1", "081299999999"), texts(activity.findViewById(R.id.rv_contact)));

        AppStart.tap(toolbarButton(activity.getWindow().getDecorView(), "Tambah"));
        AppStart.follow(activity, 2500);
        click(activity, R.id.btn_add);
        // Saving an empty form gets the server's required-key message.
        assertTrue(press(activity, R.id.btnConfirm).contains("The key field is required."));
        type(activity.getWindow().getDecorView(), R.id.key, "Kontak1 Pak Lurah");
        type(activity.getWindow().getDecorView(), R.id.value, "081277777777");
        click(activity, R.id.btn_add);
        assertTrue(press(activity, R.id.btnConfirm).contains("Kontak disimpan"));
        // The new contact stands first: Kontak10's row, one lower, opens Kontak10.
        edit(activity, "Kontak10", "081288888888");
        // Server checks: Kontak11 is gone, both edits are stored, and the new contact is found by
        // a word of its name.
        assertEquals("[]", call(token, "api/cf/contacts?keywords=Kontak11", null).getAsJsonObject("data").get("data").toString());
        assertTrue(call(token, "api/cf/contacts?keywords=Kontak10", null).toString().contains("081288888888"));
        assertTrue(call(token, "api/cf/contacts?keywords=Kontak1", null).toString().contains("081299999999"));
        assertTrue(call(token, "api/cf/contacts?keywords=Pak", null).toString().contains("081277777777"));

        // A contact added without a number, then a search and a cleared one reuse its row.
        AppStart.tap(toolbarButton(activity.getWindow().getDecorView(), "Tambah"));
        type(AppStart.follow(activity, 2500).getWindow().getDecorView(), R.id.key, "Kantor Desa");
        click(activity, R.id.btn_add);
        assertTrue(press(activity, R.id.btnConfirm).contains("Kontak disimpan"));
        // An empty search, then Kontak1, then empty again rebinds rows. The count below is 1 + 9 x
        // 2 = 19 texts, and a reused row that kept an old number would raise it.
        for (String search : new String[]{"", "Kontak1", ""}) {
            type(activity.getWindow().getDecorView(), R.id.pencarian_text, search);
            AppStart.follow(activity, 2500);
        }
        // Ten rows, Kantor Desa's without a number: each of the nine others still shows its number.
        assertEquals(19, texts(activity.findViewById(R.id.rv_contact)).size());
    }

    /** The contact list's row whose name is the key. */
    private static View contact(Activity activity, String key) {
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the rows laid out are searched, each by its first text, which is the contact's
            // name.
            if (texts(list.getChildAt(i)).get(0).equals(key)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + key + " in " + texts(list));
    }

    /** Taps the contact's row: its own edit opens; the new number is saved. */
    private static void edit(Activity activity, String key, String value) throws Exception {
        AppStart.tap(contact(activity, key));
        AppStart.follow(activity, 1000);
        // The edit form must show this contact's key, so a tap that opened the row's earlier
        // occupant fails here.
        assertEquals(key, ((TextView) activity.findViewById(R.id.key)).getText().toString());
        type(activity.getWindow().getDecorView(), R.id.value, value);
        click(activity, R.id.btn_add);
        assertTrue(press(activity, R.id.btnConfirm).contains("Kontak disimpan"));
    }

    /**
     * The shown toolbar button whose icon is the word (placeholder art), at a button's size; the
     * toolbar's title is dark on the white page.
     */
    static View toolbarButton(View view, String word) {
        View button = AppStart.byWord(view, word);
        View toolbar = (View) button.getParent();
        // The button must be an ImageButton narrower than half the toolbar, so a stretched icon
        // fails.
        assertTrue(button instanceof ImageButton && button.getWidth() < toolbar.getWidth() / 2);
        // The title's colour must equal the theme's md_theme_onSurface.
        assertEquals(toolbar.getContext().getColor(R.color.md_theme_onSurface), ((TextView) toolbar.findViewById(R.id.toolbarTitle)).getCurrentTextColor());
        return button;
    }

    @Test
    public void onlyAPremiumMemberGetsTheRegisterButton() throws Exception {
        Activity activity = click(start("Member", 0, 0), R.id.downlineFragment);
        // A Member gets no toolbarMore; only the Premium tests find the register button.
        assertFalse(activity.findViewById(R.id.toolbarMore).isShown());
    }
}
