/*
 * Drives the app's Firebase messaging service directly under Robolectric against a local
 * AppServer. An account is registered on the server and its token is stored where the app reads
 * it. Records are then created through the server's own API with OkHttp, and push messages naming
 * those records are fed to onMessageReceived. Each push's notification is opened through its
 * content intent from the onboarding activity, and the texts of the screen the app lands on, plus
 * any sheet still showing, are compared with the server's data. A second test checks that
 * onNewToken delivers each new token to the server.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.lanmerio.whitelabel.service.FireMessagingService;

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
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/** Push messages (handed to the app's messaging service as Firebase does) open their screens; a new messaging token reaches the server. */
@RunWith(AppRunner.class)
public class MessagingTest {
    private AppServer server;
    /**
     * Bearer token of the registered account; call sends it, so the records it creates belong to
     * the same account the app is signed in with.
     */
    private String token;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, stopped in stopServer, so records made in one test never show
        // up in another.
        server = AppServer.start(443);
        token = server.register("Budi", "081234567890", "rahasia1", "123456", 500000);
        // commit writes before it returns, so the token is already in the "account" preferences
        // when any activity or service reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The id of the record the server made for this request. */
    private String call(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/" + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            // The try-with-resources closes the response. Most endpoints answer with an "id" in
            // "data", but checkbill answers with an "invoice", which paybill then takes.
            return data.has("id") ? data.get("id").getAsString() : data.get("invoice").getAsString();
        }
    }

    /** A push message with this action arrives; its notification is tapped: the texts of the screen (and sheet) the app opens. */
    private static List<String> push(String action) throws Exception {
        Bundle message = new Bundle();
        // The gcm.n keys give the RemoteMessage a notification part with this title and body;
        // "action" is a plain data key carrying the JSON that decides the screen.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Transaksi");
        message.putString("gcm.n.body", "Status transaksi Anda berubah");
        message.putString("action", action);
        // A new service instance is built for each push.
        Robolectric.setupService(FireMessagingService.class).onMessageReceived(new RemoteMessage(message));
        Context context = RuntimeEnvironment.getApplication();
        // The notification is read back under id 0; getNotification gives null for any other id,
        // so the next line fails if the service posts under another one.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Status transaksi Anda berubah", shown.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent inside the notification's PendingIntent starts the onboarding activity,
        // and follow lets the app run from there (6000 as its budget), returning the screen it
        // ends on.
        Activity screen = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get(), 6000);
        List<String> texts = AppStart.texts(screen.getWindow().getDecorView(), new ArrayList<>());
        // ShadowDialog keeps the latest dialog even after it is dismissed, and that dialog may
        // belong to an earlier push in this test, so only a sheet still showing adds its texts.
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing()) {
            texts.addAll(AppStart.texts(sheet.getWindow().getDecorView(), new ArrayList<>()));
        }
        return texts;
    }

    @Test
    public void eachKindOfPushOpensItsScreenWithTheServersData() throws Exception {
        // The records are made through the API first so that each push can name a real id; paybill
        // is given the invoice that checkbill returned.
        String prepaid = call("api/prabayar/order", "{\"product_id\":\"TSEL5\",\"destination\":\"081100001111\",\"pin\":\"123456\",\"price_selling\":6500}");
        String invoice = call("api/pascabayar/checkbill", "{\"no_pelanggan\":\"5300001\",\"product_id\":\"10\"}");
        String postpaid = call("api/pascabayar/paybill", "{\"pin\":\"123456\",\"invoice\":\"" + invoice + "\"}");
        String deposit = call("api/v2/deposit", "{\"payment_id\":\"BCA\",\"type_payment\":\"BANK\",\"vendor_payment\":\"MANUAL\",\"nominal\":\"200000\"}");
        String sent = call("api/sendmoney/send", "{\"no_rekening\":\"9876543210\",\"product_id\":\"BRI\",\"nominal\":\"50000\",\"pin\":\"123456\"}");
        // A message without an action only opens the app (the home tab); any other type is an announcement.
        List<String> plain = push("null");
        // "Promo pulsa" is the announcement's text, so its absence shows the plain push did not
        // open the announcement.
        assertTrue(plain.contains("Beranda") && !plain.contains("Promo pulsa"));
        assertTrue(push("{\"type\":\"prabayar\",\"id\":" + prepaid + "}").containsAll(List.of("#" + prepaid, "Telkomsel 5000", "081100001111")));
        assertTrue(push("{\"type\":\"pascabayar\",\"id\":" + postpaid + "}").containsAll(List.of("#" + postpaid, "Tagihan PLNPASCA", "5300001")));
        // The top-up action also carries "via" besides type and id.
        assertTrue(push("{\"type\":\"topup\",\"id\":" + deposit + ",\"via\":\"BANK\"}").containsAll(List.of("#" + deposit, "Bank BCA", "Rp 200.000")));
        assertTrue(push("{\"type\":\"sendmoney\",\"id\":" + sent + "}").containsAll(List.of("#" + sent, "Transfer Bank * Bank BRI", "9876543210")));
        assertTrue(push("{\"type\":\"info\",\"id\":3}").contains("Promo pulsa"));
    }

    @Test
    public void newMessagingTokensReachTheServer() throws Exception {
        for (String fcm : new String[] {"fcm-token-2", "fcm-token-3"}) {
            Robolectric.setupService(FireMessagingService.class).onNewToken(fcm);
            // The token reaches the server in the background, so the server is polled up to 50
            // times at 100 ms (about five seconds) before asserting. The second token must replace
            // the first.
            for (int i = 0; i < 50 && !fcm.equals(server.firebaseToken("081234567890")); i++) {
                Thread.sleep(100);
            }
            assertEquals(fcm, server.firebaseToken("081234567890"));
        }
    }
}
