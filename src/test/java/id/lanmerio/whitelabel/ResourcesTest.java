/*
 * Checks the app's resources and screens under Robolectric. Each layout under src/main/res/layout
 * is inflated by name through an activity's inflater. Each navigation graph is inflated with graph
 * and fragment navigators so that its start node and fragment classes resolve. A views.txt list
 * gives, per layout, the class each keyed view must have, and the binding classes' public view
 * fields must all be filled. Failures are collected and asserted once, so a run reports every
 * broken layout or view together. The last test signs in against a local AppServer, stores the
 * token, then opens one screen of each kind.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import app.databinding.BillDetailDialogBinding;
import app.databinding.CameraBinding;
import app.databinding.PostpaidInquiryBinding;
import app.databinding.PrepaidInquiryBinding;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;


/**
 * Every layout and navigation graph of src/main/res inflates, with the classes and targets it
 * names; every view the code finds has the type the code casts it to, inside the parent it is
 * found from (views.txt); a screen of each kind opens, reached with the intents the app builds.
 */
@RunWith(AppRunner.class)

public class ResourcesTest {

    /**
     * Takes file names relative to the working directory and drops the extension, so
     * "fragment_a.xml" gives "fragment_a". The folder must exist, since a null from File.list
     * fails the loop, and every name must contain a dot for the substring to work.
     */
    private static List<String> names(String folder) {
        List<String> out = new ArrayList<>();
        for (String file : new File("src/main/res/" + folder).list()) {
            out.add(file.substring(0, file.lastIndexOf('.')));
        }
        return out;
    }

    // An activity's inflater, so that the nav hosts of the activity layouts find a fragment manager.
    private static AppCompatActivity activity() {
        // setup drives the activity through create, start and resume; the app theme is set
        // afterwards so later inflations resolve the app's theme attributes.
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        return context;
    }

    private static View inflate(AppCompatActivity context, String name) {
        // The id is found by name at run time, and an unknown name gives 0, which makes inflate
        // throw Resources.NotFoundException. The FrameLayout parent supplies layout params for the
        // root, while attachToRoot false keeps each returned tree detached.
        return context.getLayoutInflater().inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), new FrameLayout(context), false);
    }

    private static View find(View root, String id) {
        // A null root gives null rather than throwing, so in a chained "a/b" lookup a missing
        // parent is reported as not found.
        return root == null ? null : root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static boolean isA(Object view, String type) {
        // Matches simple names up the superclass chain, so "CardView" also accepts a subclass,
        // while interfaces are never checked and a null view always fails.
        for (Class<?> c = view == null ? null : view.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(type)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void everyLayoutInflates() {
        AppCompatActivity context = activity();
        List<String> failed = new ArrayList<>();
        for (String name : names("layout")) {
            try {
                inflate(context, name);
            } catch (RuntimeException e) {
                // Inflation failures arrive wrapped, so the deepest cause is recorded because it
                // names the class or attribute that failed.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyViewTheCodeFindsHasItsType() throws Exception {
        AppCompatActivity context = activity();
        List<String> failed = new ArrayList<>();
        // Each line of views.txt, read relative to this class's package, is a layout name followed
        // by space-separated key=Type entries.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("views.txt")))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] entries = line.split(" ");
                // A line starting with "#" leaves root null, so its entries are skipped.
                View root = line.startsWith("#") ? null : inflate(context, entries[0]);
                for (int i = 1; root != null && i < entries.length; i++) {
                    String key = entries[i].substring(0, entries[i].indexOf('='));
                    // Only the first slash splits the key: "a/b" finds b inside a. With no slash,
                    // slash is -1, substring(0) keeps the whole key and the search starts from
                    // root.
                    int slash = key.indexOf('/');
                    // "." checks the root itself and "x^" checks the parent of x; the "^" form
                    // needs x to exist before its parent can be read.
                    View view = key.equals(".") ? root
                            : key.endsWith("^") ? (View) find(root, key.substring(0, key.length() - 1)).getParent()
                            : find(slash < 0 ? root : find(root, key.substring(0, slash)), key.substring(slash + 1));
                    if (!isA(view, entries[i].substring(entries[i].indexOf('=') + 1))) {
                        // A failure such as "screen title=TextView: not found" or "screen
                        // title=TextView: ImageView" gives the layout, the entry and what was
                        // found.
                        failed.add(entries[0] + " " + entries[i] + ": " + (view == null ? "not found" : view.getClass().getSimpleName()));
                    }
                }
            }
        }
        // The binding classes find their views by the layouts' tags and ids.
        Object[] bindings = {new BillDetailDialogBinding(inflate(context, "df_sheet_inquiry")), new PostpaidInquiryBinding(inflate(context, "fragment_purchase_pascabayar")),
                new PrepaidInquiryBinding(inflate(context, "fragment_purchase_prabayar_postpaid")), new CameraBinding(inflate(context, "activity_camera"))};
        for (Object binding : bindings) {
            // getFields returns public fields, including inherited ones; any View-typed field left
            // null means the binding found no view for it in that layout.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType()) && field.get(binding) == null) {
                    failed.add(binding.getClass().getSimpleName() + "." + field.getName() + ": not found");
                }
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyGraphNamesRealFragmentsAndTargets() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // Only graph and fragment navigators are registered, so a destination of any other kind
        // makes NavInflater fail for that graph.
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        for (String name : names("navigation")) {
            int id = activity.getResources().getIdentifier(name, "navigation", activity.getPackageName());
            NavGraph graph = new NavInflater(activity, provider).inflate(id);
            // The start destination id must name a node of this graph, otherwise the graph name is
            // the failure message.
            assertNotNull(name, graph.findNode(graph.getStartDestinationId()));
            // Iteration covers only the graph's direct children. Each is cast to a fragment
            // destination, and Class.forName throws for a class name the build lacks.
            for (NavDestination destination : graph) {
                Class.forName(((FragmentNavigator.Destination) destination).getClassName());
            }
        }
    }

    /**
     * Extras come as alternating key and value pairs: an Integer value is put as an int extra and
     * anything else is cast to String. For example, ("page", 7, "token", t) gives int page=7 and
     * string token=t.
     */
    private static Activity open(Class<? extends Activity> screen, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return AppStart.follow(Robolectric.buildActivity(screen, intent).setup().get(), 2000);
    }

    @Test
    public void aScreenOfEachKindOpens() throws Exception {
        AppServer server = AppServer.start(443);
        try {
            String token = server.register("Budi", "081234567890", "rahasia1", "123456", 50000);
            // Sign in: the number the code sends straight on, then the password screen with its
            // CpInputEditText fields.
            Activity main = AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
            ((TextView) main.findViewById(R.id.phoneNumber)).setText("08001234");
            AppStart.tap(main.findViewById(R.id.submit_sign_in));
            main = AppStart.follow(main, 1000);
            assertTrue(isA(main.findViewById(R.id.input_password), "CpInputEditText"));
            assertTrue(isA(find(main.findViewById(R.id.input_password), "password"), "TextInputEditText"));

            // commit writes synchronously, so the token is in the "account" preferences before any
            // of the screens below is built.
            RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("token", token).commit();
            // The transfer-to-bank page, with its selector card (TransferBankFragment).
            Activity transfer = open(TransferActivity.class, "page", R.id.action_blankFragment_to_transferBankFragment, "token", token);
            // layoutTransferSelector is looked up inside the transfer_selector view, so it must be
            // nested there and be a CardView or a subclass.
            assertTrue(isA(find(transfer.findViewById(R.id.transfer_selector), "layoutTransferSelector"), "CardView"));
            // The postpaid purchase page with its data-binding layouts.
            Activity purchase = open(PurchaseActivity.class, "page", R.id.action_blankFragment_to_purchasePascabayarFragment, "token", token, "category_name", "PLN Pascabayar", "category_id", "1");
            assertNotNull(purchase.findViewById(R.id.destination_number));
            // The delete-account page and its confirmation sheet with MaterialButtons.
            Activity account = open(AccountActivity.class, "page", R.id.action_blankFragment_to_accountDeleteFragment);
            ((TextView) account.findViewById(R.id.edittext_input_reason_delete_account)).setText("Tidak dipakai lagi");
            AppStart.tap(account.findViewById(R.id.button_delete_account));
            AppStart.follow(account, 500);
            // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this reads
            // the sheet the delete tap opened.
            assertTrue(isA(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button), "MaterialButton"));
            // The camera, as VerifyRequestFragment opens it for the ID card photo.
            Activity camera = open(CameraActivity.class, "type", "KTP");
            assertTrue(AppStart.texts(camera.getWindow().getDecorView(), new ArrayList<>()).contains("Foto KTP"));
        } finally {
            // Stopping in finally releases the server even when an assertion above fails.
            server.stop();
        }
    }
}
