/*
 * Drives the account pages end to end under Robolectric against an AppServer started on port 443.
 * Each test registers a customer, stores its token in the "account" preferences, starts at
 * OnboardActivity and taps the account tab. It then opens a page by the text of its row. Helpers
 * find the page's current fragment through the account nav host and collect the visible texts of a
 * view or of a StatusBottomSheet's dialog. Side checks call the server directly with OkHttp and
 * the same bearer token, so a test can compare what the page showed with what the server kept.
 * accountTab must run first, because post, buys and customer read the token it sets.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.account2.StatusBottomSheet;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppRunner;
import start.AppStart;
import start.CameraHost;
import stubs.AppServer;

/** The account pages, each opened from its row of the account tab after a stored-token start. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountPagesTest {
    /**
     * Paths are appended as "api/...", with no leading slash, so this base must end with "/".
     */
    private static final String API = "https://wlastipayagen-api.lanmerio.id/";
    /**
     * A fresh server is started before each test and stopped after it, so customers never carry
     * over between tests.
     */
    private AppServer server;
    /**
     * Set by accountTab and sent as the bearer token by post and customer; it is null until a tab
     * has been opened.
     */
    private String token;

    @Before
    public void startServer() throws Exception {
        // The API URL names no port, so HTTPS goes to 443, and the server has to listen there.
        server = AppServer.start(443);
        // Frames are drawn as on a device: a pull's spinner calls the refresh when its animation ends.
        ShadowView.setUseRealDrawTraversals(true);
    }

    @After
    public void stopServer() {
        // Real draw traversals are a static Robolectric setting, so they are switched off again
        // before the next test class runs.
        ShadowView.setUseRealDrawTraversals(false);
        server.stop();
    }

    /** Starts the app with the stored token of a new customer (PIN 123456) and opens the account tab. */
    private Activity accountTab(String phone, long balance) throws Exception {
        // register returns the session token for the new customer, with password "rahasia1", PIN
        // "123456" and the given balance.
        token = server.register("Budi", phone, "rahasia1", "123456", balance);
        // commit writes synchronously, so the token is stored before OnboardActivity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        // Follows the onboarding start for up to 6000 and returns the activity it lands on, which
        // is the main screen for a stored token.
        Activity activity = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        AppStart.tap(activity.findViewById(R.id.accountFragment));
        // The returned activity is used as the tab, so later lookups go through it.
        return AppStart.follow(activity, 2000);
    }

    /** Taps the account tab's row with this text, scrolling the list to it, and returns the page opened. */
    private static Activity open(Activity tab, String text) throws Exception {
        RecyclerView list = tab.findViewById(R.id.rv_list);
        // Scrolls to positions 1 through 4 until the text appears among the list's texts. For
        // example, a row first drawn at position 3 stops the loop after scrolling to 3. A row
        // still missing after 4 is left to SharedGapsTest.row to find or fail on.
        for (int i = 1; i < 5 && !texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            AppStart.follow(tab, 200);
        }
        // The tap goes to the row that holds the text, not to a child view that happens to match.
        AppStart.tap(SharedGapsTest.row(list, text));
        // The result is the activity in front after the tap. This is usually the account page, but
        // it is MainActivity when the session has been refused.
        return AppStart.follow(tab, 3000);
    }

    private static Fragment page(Activity activity) {
        // Account pages are destinations of nav_host_fragment_content_account. The casts fail if
        // the activity is not an AppCompatActivity or has no such host.
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_account);
        // The primary navigation fragment is the destination on screen, so tests can cast it to
        // the page class and read its sheet fields.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<String> texts(View view) {
        return AppStart.texts(view, new ArrayList<>());
    }

    private static List<String> sheet(StatusBottomSheet sheet) {
        // Reads the sheet's dialog window, so the texts include the title and message that are
        // shown, not only the sheet's own layout.
        return texts(sheet.dialog.getWindow().getDecorView());
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // first match is tapped, and get(0) throws when nothing matched.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        AppStart.tap(found.get(0));
    }

    /**
     * setText fires any TextWatcher on the field, which is how pages react to typed input without
     * key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A request of this customer to the server; true when it is accepted. */
    private boolean post(String path, String json) throws Exception {
        // A new client is built per call, and try-with-resources closes the response. Any 2xx
        // status counts as accepted.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(API + path)
                .header("Authorization", "Bearer " + token).post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            return response.isSuccessful();
        }
    }

    /** A prepaid order with this PIN; true when it is accepted. */
    private boolean buys(String pin) throws Exception {
        // Product and destination are fixed, and only the PIN varies, so the result tells which
        // PIN the server currently accepts.
        return post("api/prabayar/order", "{\"product_id\":\"TSEL5\",\"destination\":\"081100001111\",\"pin\":\"" + pin + "\"}");
    }

    private String customer() throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(API + "api/customer")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            // Status and body are joined so assertions can check a prefix such as "401 " or fields
            // inside the JSON.
            return response.code() + " " + response.body().string();
        }
    }

    /** An image file of this size, as a gallery or the camera gives it. */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A blank RGB JPEG where only width and height matter. 300 by 600 is portrait and 600 by
        // 400 is landscape.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /**
     * Each pull re-reads role and verification from the server: the rows change to Premium and
     * verified, and then to rejected.
     */
    @Test
    public void pullToRefreshShowsTheRoleAndVerificationChangedOnTheServer() throws Exception {
        Activity tab = accountTab("081234567890", 75000);
        // A new customer starts as "Member", unverified, and with the upgrade row present.
        assertTrue(texts(tab.findViewById(R.id.rv_list)).containsAll(List.of("Upgrade Premium", "Member", "Belum Terverifikasi")));
        server.setRole("081234567890", "Premium", null);
        server.setVerification("081234567890", "APPROVED");
        // The pull reaches the refresh only because startServer turned on real draw traversals,
        // which let the spinner animation finish.
        AppStart.pull(tab, tab.findViewById(R.id.layout_refresh));
        List<String> rows = texts(tab.findViewById(R.id.rv_list));
        assertTrue(rows.toString(), rows.containsAll(List.of("Premium", "Terverifikasi")));
        // With the role now Premium, the upgrade row is no longer listed.
        assertFalse(rows.contains("Upgrade Premium"));
        server.setVerification("081234567890", "REJECTED");
        AppStart.pull(tab, tab.findViewById(R.id.layout_refresh));
        assertTrue(texts(tab.findViewById(R.id.rv_list)).contains("Verifikasi ditolak"));
        // Logged out on another device, the identity check page finds the session refused and the
        // app returns to its sign-in screen.
        assertTrue(post("api/auth/logout", "{}"));
        // The row's text has changed to the rejected label. Opening it after the logout lands on
        // MainActivity instead of an account page.
        Activity signIn = open(tab, "Verifikasi ditolak");
        assertTrue(signIn.getClass().getName(), signIn instanceof MainActivity);
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) signIn).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        // The main graph's current destination is the sign-in fragment.
        assertEquals(R.id.signInFragment, host.getNavController().getCurrentDestination().getId());
    }

    /** Upgrades from the account tab; returns the answer on the page's sheet. */
    private List<String> upgrade(String phone, long balance) throws Exception {
        Activity page = open(accountTab(phone, balance), "Upgrade Premium");
        // The offer texts are checked before anything is sent.
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(List.of("Upgrade Seharga Rp 50.000", "Bonus Referral Rp 10.000")));
        AppStart.tap(page.findViewById(R.id.submit));
        AppStart.follow(page, 300);
        // The terms dialog is the latest dialog the submit tap showed.
        View terms = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The terms must be agreed to first: "Ya" does nothing until both boxes are ticked.
        assertFalse(terms.findViewById(R.id.positive_button).isEnabled());
        AppStart.tap(terms.findViewById(R.id.checkBox));
        AppStart.tap(terms.findViewById(R.id.checkBox2));
        assertTrue(terms.findViewById(R.id.positive_button).isEnabled());
        AppStart.tap(terms.findViewById(R.id.positive_button));
        AppStart.follow(page, 2000);
        // The answer is read from the page's loadingSheet after the request has had 2000 to
        // return.
        return sheet(((AccountUpgradeFragment) page(page)).loadingSheet);
    }

    /**
     * The first customer pays the 50.000 upgrade from 75000 and keeps 25000. The second has 20000,
     * which is less than the price, so the server refuses and the role stays Member.
     */
    @Test
    public void twoMembersUpgradeAndTooLittleBalanceGetsTheServersMessage() throws Exception {
        assertTrue(upgrade("081234567890", 75000).containsAll(List.of("Berhasil", "Upgrade berhasil")));
        // (?s) lets ".*" cross line breaks. The pattern also needs "role" to come before "balance"
        // in the body.
        assertTrue(customer().matches("(?s).*\"role\":\"Premium\".*\"balance\":\"25000\".*"));
        assertTrue(upgrade("081299998888", 20000).containsAll(List.of("Gagal", "Saldo tidak mencukupi")));
        assertTrue(customer().contains("\"role\":\"Member\""));
    }

    /** Takes a photo of this kind: its card, the guide sheet, the camera screen's capture button (the stand-in camera takes it). */
    private void photo(Activity page, int card, String kind) throws Exception {
        // The card tap shows a guide sheet, and its btnConfirm starts CameraActivity.
        AppStart.tap(page.findViewById(card));
        AppStart.follow(page, 300);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        CameraActivity camera = (CameraActivity) AppStart.follow(page, 3000);
        // The camera screen titles itself "Foto " plus the kind, which checks that the card asked
        // for the right photo.
        assertTrue(texts(camera.getWindow().getDecorView()).contains("Foto " + kind));
        AppStart.tap(camera.binding.captureButton);
        AppStart.follow(camera, 1000);
        // A capture finishes the camera screen with its result already set.
        assertTrue(camera.isFinishing());
        // The system hands the camera screen's result back to the page that launched it.
        shadowOf(page).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The page needs time to load the returned image into its card.
        AppStart.follow(page, 500);
    }

    /**
     * CameraHost is installed as a shadow, so capture works under Robolectric.
     */
    @Test
    @Config(shadows = CameraHost.class)
    public void verificationIsSentWithThreePhotosAndItsDetailShows() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Data Diri");
        // Only txvIbu is filled, so the first submit stops at the empty e-KTP number alert.
        type(page, R.id.txvIbu, "Siti");
        AppStart.tap(page.findViewById(R.id.submit_verify));
        StatusBottomSheet alert = ((VerifyRequestFragment) page(page)).alertSheet;
        assertTrue(sheet(alert).contains("Nomor e-KTP tidak boleh kosong!"));
        // The alert is dismissed so the next steps are not covered by it.
        alert.dismiss();
        type(page, R.id.txvNik, "3171234567890001");
        // The three photos are taken in turn with the same helper.
        photo(page, R.id.CardimvKTP, "KTP");
        photo(page, R.id.CardSelfie, "Selfie");
        photo(page, R.id.CardCameraDokumen, "Dokumen");
        // After the third photo, the document image holds a drawable.
        assertTrue(((android.widget.ImageView) page.findViewById(R.id.imvDocumen)).getDrawable() != null);
        AppStart.tap(page.findViewById(R.id.submit_verify));
        AppStart.follow(page, 3000);
        // A successful submit moves to verifyDetailFragment, and the server records the status as
        // PROCESS.
        assertEquals(R.id.verifyDetailFragment, ((AccountActivity) page).getNavController().getCurrentDestination().getId());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Proses Pengecekan"));
        assertTrue(customer().contains("\"account_verified_status\":\"PROCESS\""));
    }

    @Test
    public void outletNameAndBrandImageAreSaved() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Data Outlet");
        // Stands for the picker request the camera icon starts. receiveResult delivers each picked
        // file against it.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        AppStart.tap(page.findViewById(R.id.ivCameraIcon));
        // A portrait picture is refused by the page.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("tall.jpg", 300, 600))));
        // The page checks the picked picture's size, and a taller-than-wide image is answered on
        // its sheet.
        AppStart.follow(page, 300);
        // The page's sheet is held in its field sessionManager.
        StatusBottomSheet sheet = ((AccountOutletFragment) page(page)).sessionManager;
        assertTrue(sheet(sheet).contains("Tidak bisa menggunakan gambar portrait."));
        sheet.dismiss();
        AppStart.follow(page, 300);
        AppStart.tap(page.findViewById(R.id.ivCameraIcon));
        // 600 by 400 is landscape, so this picture is kept.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("brand.jpg", 600, 400))));
        type(page, R.id.textNamaOutlet, "Toko Budi Jaya");
        AppStart.tap(page.findViewById(R.id.submit));
        AppStart.follow(page, 300);
        // The confirm dialog must be accepted before anything is sent.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        AppStart.follow(page, 2000);
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "Data outlet disimpan")));
        // The server stores the upload under storage/customer-brand with a generated file name
        // that ends in _outlet_image_ and digits.
        assertTrue(customer(), customer().matches("(?s).*\"name\":\"Toko Budi Jaya\".*\"brand_image\":\"storage/customer-brand/\\d+_outlet_image_\\d+\\.jpg\".*"));
        // The brand image removed: the name goes alone, with the removal flag.
        AppStart.tap(sheet.dialog.findViewById(R.id.btnConfirm));
        // The success sheet is closed before the image is removed.
        AppStart.follow(page, 300);
        AppStart.tap(page.findViewById(R.id.btnDeleteImage));
        AppStart.tap(page.findViewById(R.id.submit));
        AppStart.follow(page, 300);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        AppStart.follow(page, 2000);
        // After the removal, the name is kept and brand_image is an empty string.
        assertTrue(customer().contains("\"name\":\"Toko Budi Jaya\"") && customer().contains("\"brand_image\":\"\""));
    }

    /**
     * One box per PIN digit, in order. A code longer than six digits would run past the array.
     */
    private static final int[] BOXES = {R.id.pinText1, R.id.pinText2, R.id.pinText3, R.id.pinText4, R.id.pinText5, R.id.pinText6};

    /** Types the digits one to a box, each box tapped first. */
    private static void digits(Activity page, String code) throws Exception {
        for (int i = 0; i < code.length(); i++) {
            AppStart.tap(page.findViewById(BOXES[i]));
            // Each box is tapped before its digit is set, as a user would focus it first.
            type(page, BOXES[i], code.substring(i, i + 1));
        }
        // A single wait after all the digits gives the request started by the last box time to
        // return.
        AppStart.follow(page, 2000);
    }

    /**
     * Flow: SMS code, then a wrong code, then the real code, then new PIN and confirmation, then a
     * mismatch, then a matching confirmation. Purchases check which PIN the server takes at each
     * step.
     */
    @Test
    public void pinIsChangedThroughTheCodeAndTheNewPinBuys() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Ubah PIN");
        click(page.findViewById(R.id.list_verify_method), "Verifikasi via SMS");
        AppStart.follow(page, 2000);
        // Choosing the SMS method reveals the code entry, sign_confirm.
        assertEquals(View.VISIBLE, page.findViewById(R.id.sign_confirm).getVisibility());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Verifikasi"));
        // "000000" is sent unless it happens to be the real code, in which case "111111" is sent,
        // so the code is always wrong.
        digits(page, "000000".equals(server.lastOtp("081234567890")) ? "111111" : "000000");
        StatusBottomSheet sheet = ((AccountVerifyMethodFragment) page(page)).loadingSheet;
        assertTrue(sheet(sheet).containsAll(List.of("Gagal", "Kode salah")));
        AppStart.tap(sheet.dialog.findViewById(R.id.btnConfirm));
        AppStart.follow(page, 300);
        // The code the server last sent to this phone passes and opens the PIN-setting page.
        digits(page, server.lastOtp("081234567890"));
        assertEquals(R.id.accountPinSetFragment, ((AccountActivity) page).getNavController().getCurrentDestination().getId());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Masukkan PIN Anda"));
        digits(page, "246810");
        assertTrue(texts(page.getWindow().getDecorView()).contains("Konfirmasi PIN"));
        // 246811 differs from 246810 in its last digit, so the confirmation fails.
        digits(page, "246811");
        sheet = ((AccountPinSetFragment) page(page)).alertDialog;
        assertTrue(sheet(sheet).contains("Konfirmasi Pin tidak cocok dengan Pin sebelumnya!"));
        AppStart.tap(sheet.dialog.findViewById(R.id.btnConfirm));
        AppStart.follow(page, 300);
        // Until the change is saved, the old PIN still pays.
        assertTrue(buys("123456"));
        // The confirmation is entered again as 246810, which matches the first entry, so the new
        // PIN is saved.
        digits(page, "246810");
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "PIN diubah")));
        // After the change the old PIN is refused and the new one is accepted.
        assertFalse(buys("123456"));
        assertTrue(buys("246810"));
        AppStart.tap(sheet.dialog.findViewById(R.id.btnConfirm));
        AppStart.follow(page, 300);
        // Closing the success sheet finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void transactionPinIsSetAndBuys() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "PIN Transaksi");
        assertTrue(texts(page.getWindow().getDecorView()).contains("Buat PIN"));
        // Five digits send nothing: only the sixth box starts the request.
        digits(page, "13579");
        // No request with "pin-trx" in it has reached the server after five digits.
        assertFalse(server.log().toString().contains("pin-trx"));
        AppStart.tap(page.findViewById(R.id.pinText6));
        type(page, R.id.pinText6, "0");
        // The sixth digit starts the request, and the wait lets the answer arrive.
        AppStart.follow(page, 2000);
        StatusBottomSheet sheet = ((AccountPinSetFragment) page(page)).alertDialog;
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "PIN transaksi disimpan")));
        // The five typed digits 13579 plus the sixth digit 0 give the stored "135790".
        assertTrue(customer().contains("\"pin_trx\":\"135790\""));
        assertTrue(buys("135790"));
    }

    @Test
    public void securityQuestionIsSavedAndAWrongPinGetsTheMessage() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Pertanyaan Keamanan");
        // The empty question field shows one hint, its box's: the field draws none of its own
        // (its getHint answers the box's).
        assertEquals("Pertanyaan keamanan", ((TextInputLayout) page.findViewById(R.id.questionLabel)).getHint().toString());
        // The EditText's own mHint field is empty, so only the layout's hint is drawn.
        assertNull(ReflectionHelpers.getField(page.findViewById(R.id.question), "mHint"));
        AppStart.tap(page.findViewById(R.id.question));
        AppStart.follow(page, 500);
        // Index 1 is the second entry of the security_question array, and it must exist.
        String question = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.security_question)[1];
        // Tapping the field opens a list dialog, and the row with the question text is chosen from
        // it.
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), question));
        AppStart.follow(page, 500);
        type(page, R.id.answer, "Kucing");
        // 999999 is not the registered PIN 123456, so the server refuses and the page shows its
        // message inline.
        type(page, R.id.password, "999999");
        AppStart.tap(page.findViewById(R.id.submit));
        AppStart.follow(page, 2000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.txvPasswordValidation).getVisibility());
        assertEquals("PIN salah", ((TextView) page.findViewById(R.id.txvPasswordValidation)).getText().toString());
        type(page, R.id.password, "123456");
        AppStart.tap(page.findViewById(R.id.submit));
        AppStart.follow(page, 2000);
        StatusBottomSheet sheet = ((AccountQuestionFragment) page(page)).loadingSheet;
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "Pertanyaan keamanan disimpan")));
        // After saving, the field keeps the chosen question text.
        assertEquals(question, ((TextView) page.findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void accountIsDeletedAndItsTokenRefused() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Hapus Akun");
        AppStart.tap(page.findViewById(R.id.button_delete_account));
        // With no reason typed, the delete button only shows a toast and sends nothing.
        assertEquals("Silakan tulis alasan kamu terlebih dahulu", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edittext_input_reason_delete_account, "Tidak dipakai lagi");
        AppStart.tap(page.findViewById(R.id.button_delete_account));
        AppStart.follow(page, 300);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        AppStart.follow(page, 1500);
        StatusBottomSheet sheet = ((AccountDeleteFragment) page(page)).sessionManager;
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "Akun dihapus")));
        // Once the account is deleted, the same token gets 401 from the server.
        assertTrue(customer().startsWith("401 "));
        // After the success sheet, the page finishes on its own within the wait.
        AppStart.follow(page, 3000);
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordIsChanged() throws Exception {
        Activity page = open(accountTab("081234567890", 75000), "Ubah Password");
        type(page, R.id.textPasswordLama, "rahasia1");
        type(page, R.id.textPasswordBaru, "Rahasia#22");
        // The repeat is one character short of the new password, so the save button stays
        // disabled.
        type(page, R.id.textUlangiPasswordBaru, "Rahasia#2");
        // The repeat must match before the password can be saved.
        assertFalse(page.findViewById(R.id.btnSendSave).isEnabled());
        type(page, R.id.textUlangiPasswordBaru, "Rahasia#22");
        assertTrue(page.findViewById(R.id.btnSendSave).isEnabled());
        AppStart.tap(page.findViewById(R.id.btnSendSave));
        AppStart.follow(page, 300);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        AppStart.follow(page, 2000);
        StatusBottomSheet sheet = ((AccountPasswordFragment) page(page)).alertDialog;
        assertTrue(sheet(sheet).containsAll(List.of("Berhasil", "Password diubah")));
        // The server accepts a change from "Rahasia#22", which shows that the new password was
        // stored.
        assertTrue(post("api/password", "{\"old_password\":\"Rahasia#22\",\"password\":\"Rahasia#23\",\"password_confirmation\":\"Rahasia#23\"}"));
    }

    @Test
    public void aRejectedVerificationShowsItsDetailAndTheCameraCloseButtonCancels() throws Exception {
        Activity tab = accountTab("081234567890", 75000);
        // The rejected status reaches the tab only after a pull.
        server.setVerification("081234567890", "REJECTED");
        AppStart.pull(tab, tab.findViewById(R.id.layout_refresh));
        Activity page = open(tab, "Verifikasi ditolak");
        // The rejected detail page shows its own title and the retry button.
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(List.of("Verifikasimu Ditolak", "Verifikasi Ulang")));
        // btn_kembali leads to the form whose selfie card is used next.
        AppStart.tap(page.findViewById(R.id.btn_kembali));
        AppStart.follow(page, 1000);
        AppStart.tap(page.findViewById(R.id.CardSelfie));
        AppStart.follow(page, 300);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        CameraActivity camera = (CameraActivity) AppStart.follow(page, 3000);
        // The close button finishes the camera screen at once with RESULT_CANCELED and returns no
        // image.
        AppStart.tap(camera.binding.closeButton);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
