/*
 * Drives the sign-up, sign-in, log-out, password-reset, retry and Google-linking flows through the
 * real screens under Robolectric, against a stub server, and checks both the screens and what the
 * server recorded. Every wait goes through until, which advances the looper in 200 ms steps with
 * AppStart.follow and reassigns a, because the activity in front changes when the onboarding
 * activity hands on to MainActivity. The helpers build on each other: start opens the app,
 * verifyBy passes the question and code screens, signUp and submitSignUp carry a new user to home,
 * and signIn and logOut wrap those screens. Each test starts with its own server and messaging
 * token.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppStart;
import start.CredentialHost;
import stubs.AppServer;

/** The sign jobs from the start: sign-up, sign-in with password or Google (and the FCM token), log out, forgot password, retry, linking Google. */
@RunWith(AppRunner.class)
@Config(shadows = CredentialHost.class)
public class SignJobsTest {
    /**
     * The six code and PIN boxes in screen order; box i receives character i of a six-character
     * code, so codes and PINs are typed one digit per view.
     */
    private static final int[] BOXES = {R.id.pinText1, R.id.pinText2, R.id.pinText3, R.id.pinText4, R.id.pinText5, R.id.pinText6};

    private AppServer server;
    /**
     * The activity in front, reassigned after each follow; reading views from an older value would
     * look at a screen that is gone.
     */
    private Activity a;

    @Before
    public void startServer() throws Exception {
        // Started before and stopped after every test, so the accounts, OTPs and request log of
        // one test never reach the next.
        server = AppServer.start(443);
        // Set before any activity starts, so the sign-in flows can be checked for sending exactly
        // this value to the server (firebaseToken equals "fcm-token-1").
        AppStart.fcmToken("fcm-token-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the looper until the condition holds (at most 15 s); a view not there yet counts as false. */
    private void until(BooleanSupplier condition) throws Exception {
        // 75 steps of 200 ms give the 15 s limit; the loop stops early as soon as the condition
        // holds, and the assert below fails the test if it never does.
        for (int i = 0; i < 75 && !holds(condition); i++) {
            a = AppStart.follow(a, 200);
        }
        assertTrue(holds(condition));
    }

    /**
     * findViewById returns null for a view that is not inflated yet, and
     * ShadowDialog.getLatestDialog is null before any dialog; the resulting NullPointerException
     * means "not yet" rather than a failure.
     */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** The screen shows this destination (its fragment resumed). */
    private boolean at(int destination) {
        // Both the destination id and a resumed primary fragment are required, since the id
        // changes before the new fragment is ready for taps.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getNavController().getCurrentDestination().getId() == destination
                && host.getChildFragmentManager().getPrimaryNavigationFragment().isResumed();
    }

    private void start() throws Exception {
        a = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        // Either landing is accepted, because a stored token in the account preferences skips
        // sign-in and opens home.
        until(() -> at(R.id.signInFragment) || at(R.id.webViewHomeFragment));
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first view carrying the text is tapped; if none carries it, get(0) throws, and
        // that is not swallowed by holds.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        AppStart.tap(found.get(0));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The sum the security question asks for ("... 3 + 5 = ?"). */
    private String answer() {
        // Only the first "a + b" in the question counts; for "12 + 7 = ?" the groups are 12 and 7
        // and the answer typed is "19".
        Matcher m = Pattern.compile("(\\d+) \\+ (\\d+)").matcher(text(R.id.text_question));
        assertTrue(m.find());
        return String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
    }

    private List<String> screen() {
        return AppStart.texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The texts of the sheet or dialog showing (none when it is not showing). */
    private static List<String> sheet() {
        // Checking isShowing makes a dismissed sheet read as empty, so waits on its text can't
        // pass on a sheet that was already closed.
        return ShadowDialog.getLatestDialog().isShowing() ? AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()) : List.of();
    }

    private String profile() throws Exception {
        // An empty token is sent when none is stored, so the profile shows only what the server
        // returns for the signed-in session.
        String token = a.getSharedPreferences("account", Context.MODE_PRIVATE).getString("token", "");
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/api/customer")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            return r.body().string();
        }
    }

    /** The verification screen with the SMS or Email method: the question answered (wrongly first, if asked), the code the server sent to the number or address typed in. */
    private void verifyBy(String method, String phone, boolean wrongFirst) throws Exception {
        // The wait also needs a question ending in "?", because the method list can show before
        // its question has loaded.
        until(() -> screen().contains("Verifikasi via " + method) && text(R.id.text_question).contains("?"));
        // The method list stands alone: no number, address or code boxes until a method is chosen.
        assertFalse(a.findViewById(R.id.input_phone_number).isShown() || a.findViewById(R.id.input_email).isShown() || a.findViewById(R.id.pinText1).isShown());
        click(a.findViewById(R.id.list_verify_method), "Verifikasi via " + method);
        a = AppStart.follow(a, 300);
        assertEquals("Verifikasi lewat " + method, text(R.id.title_verify));
        // The contact goes in the number field for SMS and in the email field otherwise; phone is
        // whichever contact the method uses.
        type(method.equals("SMS") ? R.id.phoneNumber : R.id.email, phone);
        if (wrongFirst) {
            // A wrong answer sends no code: its message shows (closed with "Tutup"), the form stays and asks a new question.
            String question = text(R.id.text_question);
            type(R.id.answer, "99");
            AppStart.tap(a.findViewById(R.id.submit_request_otp));
            // All three must hold: the error sheet, a question different from before, and the form
            // still shown, proving that the wrong answer cost no code and forced a fresh sum.
            until(() -> sheet().contains("Jawaban salah") && !text(R.id.text_question).equals(question) && a.findViewById(R.id.input_phone_number).isShown());
            AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            // No OTP was recorded for the contact, so the code the loop below reads can only come
            // from the correct answer.
            assertNull(server.lastOtp(phone));
        }
        type(R.id.answer, answer());
        AppStart.tap(a.findViewById(R.id.submit_request_otp));
        // The form hides its submit button once the code boxes show; the loop then types the six
        // characters the server recorded.
        until(() -> server.lastOtp(phone) != null && a.findViewById(R.id.pinText1).isShown() && !a.findViewById(R.id.submit_request_otp).isShown());
        for (int i = 0; i < 6; i++) {
            type(BOXES[i], server.lastOtp(phone).substring(i, i + 1));
        }
    }

    /** Sign-up verified by SMS, or by the e-mail address when one is given (the number then typed on the form). */
    private void signUp(String name, String phone, String email, String referral, boolean wrongFirst) throws Exception {
        // Clearing the account preferences removes any token left by an earlier sign-up in the
        // same test, so start lands on sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear().commit();
        start();
        AppStart.tap(a.findViewById(R.id.sign_go_signup));
        // For the email path the address, not the number, is what the server records the code
        // under, so it is the contact passed on.
        verifyBy(email == null ? "SMS" : "Email", email == null ? phone : email, wrongFirst);
        until(() -> at(R.id.signUpFragment));
        if (email != null) {
            type(R.id.phoneNumber, phone);
        }
        // On the SMS path the number typed on the sign-in screen is carried to the form; on the
        // email path it was just typed above.
        assertEquals(phone, text(R.id.phoneNumber));
        type(R.id.name, name);
        type(R.id.referral, referral);
        submitSignUp();
    }

    /** Ticks the consent box that these words label, on the words' row. */
    private void agree(String words) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        // The label's labelFor id names its checkbox, which is looked up within the label's own
        // row, so the box next to these words is ticked.
        AppStart.tap(((View) found.get(0).getParent()).findViewById(found.get(0).getLabelFor()));
    }

    /** The sign-up form with its terms accepted is sent, then the password (its rules shown) and the PIN twice: the new user lands on home. */
    private void submitSignUp() throws Exception {
        agree("Syarat dan Ketentuan");
        agree("Kebijakan Privasi");
        AppStart.tap(a.findViewById(R.id.submit_sign_up));
        until(() -> at(R.id.signPassFragment));
        // The five password rules must be listed before anything is typed.
        assertTrue(screen().containsAll(List.of("Minimal 8 karakter", "Huruf besar", "Huruf kecil", "Angka", "Karakter khusus")));
        // A repeat that no longer matches, or a password that misses a rule, turns the button off.
        type(R.id.password, "Rahasia1!");
        type(R.id.passwordrepeat, "Rahasia1!");
        // The repeat is changed after a match, so the button must also turn off again, not merely
        // stay off.
        type(R.id.passwordrepeat, "Rahasia2!");
        assertFalse(a.findViewById(R.id.submit_password).isEnabled());
        // "rahasia1" misses the capital-letter and special-character rules, so matching fields
        // alone don't enable the button.
        type(R.id.password, "rahasia1");
        type(R.id.passwordrepeat, "rahasia1");
        assertFalse(a.findViewById(R.id.submit_password).isEnabled());
        type(R.id.password, "Rahasia1!");
        type(R.id.passwordrepeat, "Rahasia1!");
        AppStart.tap(a.findViewById(R.id.submit_password));
        // The same six digits 1 to 6 are typed on both PIN screens, first titled "PIN", then
        // "Konfirmasi PIN", so the confirmation matches.
        for (String title : new String[] {"PIN", "Konfirmasi PIN"}) {
            until(() -> at(R.id.signPinFragment) && text(R.id.title_verify).equals(title));
            for (int i = 0; i < 6; i++) {
                type(BOXES[i], String.valueOf(i + 1));
            }
        }
        // A new account holds no money, so home must show "Rp 0" once its balance has loaded.
        until(() -> at(R.id.webViewHomeFragment) && screen().contains("Rp 0"));
    }

    /** From the sign-in screen: the number, then a refused password (the server's message, a new question), then the right one. */
    private void signIn(String phone, String wrong, String password) throws Exception {
        type(R.id.phoneNumber, phone);
        AppStart.tap(a.findViewById(R.id.submit_sign_in));
        until(() -> at(R.id.signInPassFragment) && text(R.id.text_question).contains("?"));
        // wrong must differ from password: the error wait keys on the attempt's text, so an equal
        // pair would wait for an error on the correct attempt too.
        for (String attempt : new String[] {wrong, password}) {
            String question = text(R.id.text_question);
            type(R.id.password, attempt);
            type(R.id.answer, answer());
            AppStart.tap(a.findViewById(R.id.submit_request_otp));
            if (attempt.equals(wrong)) {
                // The refusal must bring a new question; the next pass reads it and answers it
                // before trying the right password.
                until(() -> sheet().contains("Nomor atau password salah") && !text(R.id.text_question).equals(question));
            }
        }
        until(() -> at(R.id.webViewHomeFragment));
    }

    /** From the home tab: the account tab's logout, confirmed with the given button. */
    private void logOut(int button) throws Exception {
        AppStart.tap(a.findViewById(R.id.accountFragment));
        until(() -> a.findViewById(R.id.logout).isShown());
        AppStart.tap(a.findViewById(R.id.logout));
        // The 300 ms let the confirmation dialog open before its button is looked up in the latest
        // dialog.
        a = AppStart.follow(a, 300);
        // R.id.negative_button keeps the session, R.id.positive_button ends it; the caller
        // chooses.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(button));
        a = AppStart.follow(a, 500);
    }

    @Test
    public void twoNewUsersSignUpAndLandOnHome() throws Exception {
        // A second account exists first, so each sign-up must create a new customer rather than
        // reuse one.
        server.register("Sari", "081200000001", "Rahasia1!", "123456", 0);
        // The SMS path with a wrong answer first and referral REF1; the profile below must show
        // both the name and the referral.
        signUp("Budi", "081234500001", null, "REF1", true);
        assertTrue(profile().contains("\"name\":\"Budi\"") && profile().contains("\"referred_by\":\"REF1\""));
        assertEquals("fcm-token-1", server.firebaseToken("081234500001"));
        signUp("Citra", "081234500002", "citra@mail.id", "REF2", false);
        assertTrue(profile().contains("\"name\":\"Citra\"") && profile().contains("\"referred_by\":\"REF2\"") && profile().contains("citra@mail.id"));
        // Each account is created once, by the PIN screen; the form only checks the number.
        assertEquals(2, server.log().stream().filter(r -> r.endsWith("/api/v4/auth/register")).count());
    }

    @Test
    public void signInWithPasswordSendsTheMessagingToken() throws Exception {
        // A balance of 5000 shows as "Rp 5.000", with a dot as the thousands separator.
        server.register("Budi", "081234567890", "Rahasia1!", "123456", 5000);
        start();
        type(R.id.phoneNumber, "081299999999");
        AppStart.tap(a.findViewById(R.id.submit_sign_in));
        // An unknown number is refused by a sheet while the screen stays on sign-in, as the next
        // assert checks.
        until(() -> sheet().contains("Nomor belum terdaftar"));
        assertTrue(at(R.id.signInFragment));
        // The sheet is closed before signIn types the known number.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        signIn("081234567890", "salah", "Rahasia1!");
        until(() -> screen().contains("Rp 5.000"));
        assertEquals("fcm-token-1", server.firebaseToken("081234567890"));
    }

    @Test
    public void logOutAsksFirstThenEndsTheSession() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("token", server.register("Budi", "081234567890", "Rahasia1!", "123456", 0)).commit();
        start();
        logOut(R.id.negative_button);
        // After the cancel the user is still on the account tab and the profile still answers with
        // the stored token.
        assertTrue(at(R.id.accountFragment) && profile().contains("Budi"));
        logOut(R.id.positive_button);
        until(() -> at(R.id.signInFragment));
        assertTrue(server.log().contains("POST wlastipayagen-api.lanmerio.id/api/auth/logout"));
        // A confirmed logout empties the account preferences and hides the bottom navigation,
        // besides posting the logout request.
        assertTrue(a.getSharedPreferences("account", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.navbottom_coordinator).getVisibility());
    }

    @Test
    public void forgotPasswordResetsItThroughTheCode() throws Exception {
        server.register("Budi", "081234567890", "Rahasia1!", "123456", 5000);
        start();
        type(R.id.phoneNumber, "081234567890");
        AppStart.tap(a.findViewById(R.id.forget_password));
        // The number is typed on sign-in before "forgot password", and the same number receives
        // the reset code.
        verifyBy("SMS", "081234567890", true);
        until(() -> at(R.id.signPassFragment));
        type(R.id.password, "Baru1234!");
        type(R.id.passwordrepeat, "Baru1234!");
        AppStart.tap(a.findViewById(R.id.submit_password));
        until(() -> at(R.id.webViewHomeFragment));
        // The new password was stored through the restore endpoint, not through register.
        assertTrue(server.log().contains("POST wlastipayagen-api.lanmerio.id/api/v4/auth/restore"));
        // Signed out, the old password is refused and the new one signs in.
        logOut(R.id.positive_button);
        until(() -> at(R.id.signInFragment));
        // "Rahasia1!" is now the refused password and "Baru1234!" the accepted one, which proves
        // the reset replaced it.
        signIn("081234567890", "Rahasia1!", "Baru1234!");
    }

    @Test
    public void retryOnTheErrorPageReachesSignInOnceTheServerIsBack() throws Exception {
        // With the server down, the onboarding activity is built directly rather than through
        // start, which would wait for sign-in or home.
        server.down(true);
        a = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        until(() -> screen().contains("Server sedang dalam perbaikan"));
        // Still down: the retry comes back to the error page.
        AppStart.tap(a.findViewById(R.id.submit_sign_in));
        // 3000 ms let the failing retry run its course; the activity must still not be
        // MainActivity.
        a = AppStart.follow(a, 3000);
        assertFalse(a instanceof MainActivity);
        assertTrue(screen().contains("Server sedang dalam perbaikan"));
        server.down(false);
        AppStart.tap(a.findViewById(R.id.submit_sign_in));
        until(() -> a instanceof MainActivity && at(R.id.signInFragment));
        // The application preferences hold the fetched assets only after a successful start.
        assertTrue(a.getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "").contains("MIX_ADDON"));
    }

    /** Links a Google account to the customer of this session, as the account row does (api/customer/gmail_sync). */
    private static void linkGoogle(String token, String email) throws Exception {
        // The Google link is made directly against the API, so the account is linked before any
        // screen opens; the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/api/customer/gmail_sync").header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"gmail_token\":\"" + CredentialHost.idToken(email, "") + "\"}", MediaType.get("application/json"))).build()).execute().close();
    }

    /** Scrolls the account tab's list to its second group (the Google row's); false, to wait for it. */
    private boolean scrollToGoogleRow() {
        ((RecyclerView) a.findViewById(R.id.rv_list)).scrollToPosition(1);
        // Always false, so inside until it scrolls on each pass while the wait goes on, and only
        // the real text check can end it.
        return false;
    }

    /** The Google button: its credential request waits at the device's account picker, where the user picks this account. */
    private void signInWithGoogle(String email, String name) throws Exception {
        AppStart.tap(a.findViewById(R.id.linearlayout_google_sync));
        // The credential request must reach the picker before CredentialHost.pick has a request to
        // answer.
        until(CredentialHost::asked);
        CredentialHost.pick(email, name);
    }

    @Test
    public void googleSignInOpensHomeForALinkedAccountAndOffersSignUpToANewOne() throws Exception {
        // Google sign-in is enabled on the stub server; the later assertions on linked and
        // unlinked addresses depend on it.
        server.useGoogleSignIn(true);
        linkGoogle(server.register("Budi", "081234567890", "Rahasia1!", "123456", 5000), "budi@gmail.com");
        start();
        signInWithGoogle("budi@gmail.com", "Budi");
        // A linked address opens the linked customer's home, with that customer's balance of 5000.
        until(() -> at(R.id.webViewHomeFragment) && screen().contains("Rp 5.000"));
        assertEquals("fcm-token-1", server.firebaseToken("081234567890"));
        logOut(R.id.positive_button);
        until(() -> at(R.id.signInFragment));
        // The number is typed before the Google button, and the sign-up it offers must carry this
        // number to the verification screen.
        type(R.id.phoneNumber, "081234500003");
        signInWithGoogle("citra@gmail.com", "Citra Lestari");
        until(() -> sheet().contains("Email belum terdaftar. Yuk daftar sekarang juga!"));
        // Cancelled, the offer closes on the sign-in screen; asked again, it is taken.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        a = AppStart.follow(a, 300);
        // Cancel must leave no dialog showing and stay on sign-in, so the second request below
        // starts from a clean screen.
        assertTrue(at(R.id.signInFragment) && !ShadowDialog.getLatestDialog().isShowing());
        signInWithGoogle("citra@gmail.com", "Citra Lestari");
        until(() -> sheet().contains("Email belum terdaftar. Yuk daftar sekarang juga!"));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        // The number typed on sign-in is already filled in on the verification method screen.
        until(() -> at(R.id.signUpVerifyMethodFragment) && text(R.id.phoneNumber).equals("081234500003"));
        verifyBy("SMS", "081234500003", false);
        // The form has the Google account's name and address (which can't be changed).
        until(() -> at(R.id.signUpFragment) && text(R.id.name).equals("Citra Lestari"));
        assertEquals("citra@gmail.com", text(R.id.email));
        // The email field is disabled, so the Google address can't be edited before sign-up.
        assertFalse(a.findViewById(R.id.email).isEnabled());
        submitSignUp();
        // A Google sign-up goes to register-gmail, and the server then holds the Google address
        // for the new number.
        assertTrue(server.log().contains("POST wlastipayagen-api.lanmerio.id/api/v3/auth/register-gmail"));
        assertEquals("citra@gmail.com", server.email("081234500003"));
        assertTrue(profile().contains("\"name\":\"Citra Lestari\""));
        assertEquals("fcm-token-1", server.firebaseToken("081234500003"));
    }

    @Test
    public void linkingAGoogleAccountFromTheAccountRow() throws Exception {
        server.useGoogleSignIn(true);
        // The first account already owns the first address, which makes the refusal in the loop
        // below possible.
        linkGoogle(server.register("Sari", "081200000001", "Rahasia1!", "123456", 0), "sari@gmail.com");
        // The stored token is the second account's, so the app's session is that customer, not the
        // one who linked first.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("token", server.register("Budi", "081234567890", "Rahasia1!", "123456", 0)).commit();
        start();
        AppStart.tap(a.findViewById(R.id.accountFragment));
        // The Google row may sit below the first screen of the list; scrollToGoogleRow brings it
        // in while the wait runs.
        until(() -> screen().contains("Hubungkan Akun Google") || scrollToGoogleRow());
        // An account another customer has linked is refused; the user closes the answer and picks their own.
        for (String email : new String[] {"sari@gmail.com", "budi@gmail.com"}) {
            AppStart.tap(SharedGapsTest.row(a.getWindow().getDecorView(), "Hubungkan Akun Google"));
            until(CredentialHost::asked);
            CredentialHost.pick(email, "Budi");
            // The expected message is chosen by the address's prefix: the address already linked
            // elsewhere is refused, and the user's own is linked.
            until(() -> sheet().contains(email.startsWith("sari") ? "Akun Google sudah dipakai akun lain" : "Akun Google ditautkan"));
            // Each answer sheet is closed before the next pass taps the row again.
            AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            a = AppStart.follow(a, 300);
        }
        assertEquals("budi@gmail.com", server.email("081234567890"));
        // Back from the home tab (which reloads the profile), the row shows the linked address.
        AppStart.tap(a.findViewById(R.id.webViewHomeFragment));
        until(() -> at(R.id.webViewHomeFragment));
        // 2000 ms give the home tab time to reload the profile, whose new address the account tab
        // must then show.
        a = AppStart.follow(a, 2000);
        AppStart.tap(a.findViewById(R.id.accountFragment));
        until(() -> screen().containsAll(List.of("Email", "budi@gmail.com")) || scrollToGoogleRow());
    }
}
