package id.lanmerio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

@RunWith(AppRunner.class)
public class Scratch20Test {
    private AppServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
        token = server.register("Budi", "081234567890", "rahasia1", "123456", 500000);
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        ShadowLog.stream = System.out;
    }

    @After
    public void stopServer() {
        System.out.println("SERVER " + server.log());
        server.stop();
    }

    static List<String> texts(Object screen) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Dialog) screen).getWindow().getDecorView();
        return AppStart.texts(root, new ArrayList<>());
    }

    static void dump(String tag, Object screen) {
        System.out.println(tag + " " + (screen == null ? null : texts(screen)));
    }

    @Test
    public void xpostpaid() throws Exception {
        Activity main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.home_product)).scrollToPosition(1);
        AppStart.follow(main, 300);
        SharedGapsTest.row(main.getWindow().getDecorView(), "PDAM").performClick();
        Activity p = AppStart.follow(main, 3000);
        dump("SCREEN", p);
        p.findViewById(R.id.pascabayar_selector).performClick();
        AppStart.follow(p, 1000);
        dump("SHEET", ShadowDialog.getLatestDialog());
        SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PDAM Kota").performClick();
        AppStart.follow(p, 1000);
        dump("PICKED", p);
        ((EditText) p.findViewById(R.id.destination_number)).setText("5300001");
        AppStart.follow(p, 1000);
        System.out.println("SUBMIT enabled " + p.findViewById(R.id.submit_inquiry).isEnabled());
        p.findViewById(R.id.submit_inquiry).performClick();
        AppStart.follow(p, 2000);
        Dialog d = ShadowDialog.getLatestDialog();
        dump("DIALOG", d);
        ((EditText) d.findViewById(R.id.pin)).setText("123456");
        d.findViewById(R.id.positive_button).performClick();
        AppStart.follow(p, 3000);
        dump("AFTER", ShadowDialog.getLatestDialog());
        dump("SCREEN2", p);
    }

    @Test
    public void xbill() throws Exception {
        Activity main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
        SharedGapsTest.row(main.getWindow().getDecorView(), "BILL TV Kabel").performClick();
        Activity p = AppStart.follow(main, 3000);
        dump("SCREEN", p);
        ((EditText) p.findViewById(R.id.destination_number)).setText("7700001");
        ((EditText) p.findViewById(R.id.txvNominal)).setText("150000");
        AppStart.follow(p, 1000);
        dump("TYPED", p);
        System.out.println("SUBMIT enabled " + p.findViewById(R.id.submit_inquiry).isEnabled());
        p.findViewById(R.id.submit_inquiry).performClick();
        AppStart.follow(p, 2000);
        Dialog d = ShadowDialog.getLatestDialog();
        dump("DIALOG", d);
        ((EditText) d.findViewById(R.id.pin)).setText("123456");
        d.findViewById(R.id.positive_button).performClick();
        AppStart.follow(p, 3000);
        dump("AFTER", ShadowDialog.getLatestDialog());
        dump("SCREEN2", p);
    }

    @Test
    public void xomni() throws Exception {
        Activity main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
        SharedGapsTest.row(main.getWindow().getDecorView(), "Paket Data").performClick();
        Activity p = AppStart.follow(main, 3000);
        dump("SCREEN", p);
        p.findViewById(R.id.prabayar_selector).performClick();
        AppStart.follow(p, 1000);
        dump("SHEET", ShadowDialog.getLatestDialog());
        SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Telkomsel Data").performClick();
        AppStart.follow(p, 3000);
        dump("OMNI", p);
        android.webkit.WebView web = p.findViewById(R.id.webview);
        System.out.println("WEB " + web + " " + (web == null ? null : shadowOf(web).getLastLoadedUrl()));
        android.net.Uri link = android.net.Uri.parse("https://wlastipayagen.lanmerio.id/omni/pay/OMNI25");
        Object r = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        });
        AppStart.follow(p, 3000);
        Dialog d = ShadowDialog.getLatestDialog();
        dump("DIALOG", d);
        ((EditText) d.findViewById(R.id.pin)).setText("123456");
        d.findViewById(R.id.positive_button).performClick();
        AppStart.follow(p, 3000);
        dump("AFTER", ShadowDialog.getLatestDialog());
        dump("SCREEN2", p);
    }

    @Test
    public void deposit() throws Exception {
        Activity main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
        main.findViewById(R.id.cpHomeDashboardDeposit).performClick();
        Activity p = AppStart.follow(main, 3000);
        dump("SCREEN", p);
        p.findViewById(R.id.submit_deposit).performClick();
        AppStart.follow(p, 1000);
        dump("EMPTY", p);
        dump("EMPTYD", ShadowDialog.getLatestDialog());
        p.findViewById(R.id.deposit_selector).performClick();
        AppStart.follow(p, 1000);
        dump("SHEET", ShadowDialog.getLatestDialog());
        SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bank BCA").performClick();
        AppStart.follow(p, 1000);
        dump("PICKED", p);
        ((EditText) p.findViewById(R.id.txvNominal)).setText("50000");
        AppStart.follow(p, 500);
        p.findViewById(R.id.submit_deposit).performClick();
        AppStart.follow(p, 1000);
        Dialog d = ShadowDialog.getLatestDialog();
        dump("CONFIRM", d);
        d.findViewById(R.id.positive_button).performClick();
        p = AppStart.follow(p, 3000);
        dump("DETAIL", p);
        dump("DETAILD", ShadowDialog.getLatestDialog());
        // gateway
        androidx.navigation.fragment.NavHostFragment.findNavController(((androidx.fragment.app.FragmentActivity) p).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_deposit)).popBackStack();
        p = AppStart.follow(p, 1000);
        dump("BACK", p);
        p.findViewById(R.id.deposit_selector).performClick();
        AppStart.follow(p, 1000);
        SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "BNI Virtual Account").performClick();
        AppStart.follow(p, 1000);
        ((EditText) p.findViewById(R.id.txvNominal)).setText("100000");
        AppStart.follow(p, 500);
        p.findViewById(R.id.submit_deposit).performClick();
        AppStart.follow(p, 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        p = AppStart.follow(p, 3000);
        dump("CHECKOUT", p);
        android.webkit.WebView web = p.findViewById(R.id.webview);
        System.out.println("WEB " + (web == null ? null : shadowOf(web).getLastLoadedUrl()));
        android.content.Intent tap = new android.content.Intent(RuntimeEnvironment.getApplication(), OnboardActivity.class)
                .putExtra("action", "{\"type\":\"topup\",\"via\":\"gateway\",\"id\":3}");
        Activity o = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class, tap).setup().get(), 8000);
        dump("PUSH", o);
        System.out.println("PUSHACT " + o);
        System.out.println("SERVERX " + server.log());
    }
}
