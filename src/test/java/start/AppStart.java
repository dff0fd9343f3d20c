/*
 * Drives the app end to end in Robolectric. start() runs a local AppServer on port 443 and
 * launches the onboarding activity. follow() then pumps the main looper for a fixed time, granting
 * permission requests and building each activity the app starts; afterwards the final screen's
 * texts are printed and its decor view is drawn to a PNG. The public static helpers work on live
 * views the way a user would: byWord finds what shows a word, tap checks a view could really be
 * touched before clicking, pull drags a refresh gesture, and fcmToken seeds a messaging token.
 * Everything runs on the main looper's thread under AppRunner and native graphics mode.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.component.WordDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.AppServer;

/**
 * The start: runs the stand-in server, launches the app from its launcher as a user would, lets
 * the main looper run until the splash has handed on, then prints the texts on the screen it
 * reaches and writes target/start.png. Run by the README's start command, not by the test suite.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Runs the main looper and lets background work finish until the time is up, following each
     * activity of the app started; a permission the app asks for is granted, as a user taps "Allow".
     */
    public static Activity follow(Activity activity, long millis) throws Exception {
        // The deadline is wall-clock, not looper time: each round advances the looper 100 ms and
        // also waits real time so background threads can answer.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock forward 100 ms and runs everything due by
            // then, so delayed posts such as a splash timer fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // Only the request's first permission is checked; once it is granted the same last
            // request no longer matches, so each request is answered once.
            if (asked != null && activity.checkSelfPermission(asked.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                // The answer ends the pending request, so the activity may ask again.
                org.robolectric.util.ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
                // new int[n] is all zeros, which is PERMISSION_GRANTED for every entry, matching
                // what grantPermissions just did.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            // getNextStartedActivity takes the intent off the queue, so each started activity is
            // built once; the new one is created and resumed by setup() and followed from then on,
            // while the old one is left as it is.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The class comes from the intent's component name, so a component whose class
                // can't be loaded throws ClassNotFoundException out of follow.
                activity = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Skips the sleep so a chain of starts is followed without delay.
                continue;
            }
            Thread.sleep(50);
        }
        // The last activity built, or the given one when nothing was started.
        return activity;
    }

    /**
     * A device already registered with Firebase Cloud Messaging (whose server can't be had here):
     * the token lies in the messaging library's own store, so FirebaseMessaging.getToken() answers it.
     */
    public static void fcmToken(String token) throws Exception {
        // FirebaseApp and the library's token store are statics: they may hold an earlier test's context.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // Clearing the library's static store field drops any cached copy, so the next getToken
        // reads the preferences written below instead of an earlier test's.
        java.lang.reflect.Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        // The preference key is |T|, the sender id from the FirebaseApp options, then |*; a sender
        // 123 gives |T|123|*.
        String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
        // The token record carries the installed versionCode as text, read from the package
        // manager.
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        // createNewFile leaves an existing file as it is and returns false, so repeated calls are
        // harmless.
        new File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup").createNewFile();
        // commit, not apply, so the record is written before fcmToken returns.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString("|T|" + sender + "|*",
                new JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit();
    }

    /**
     * Taps a view as a finger does: fails on one that is not shown, has no size or is disabled, or
     * that lies outside its window once its scrolling parents have been scrolled to it; then clicks it.
     */
    public static void tap(View view) {
        // Checks run in the order a finger meets them: not shown (isShown also looks at every
        // ancestor), then zero size, then disabled.
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no size: " + name(view));
        }
        if (!view.isEnabled()) {
            throw new AssertionError("disabled: " + name(view));
        }
        // immediate=true asks each scrolling ancestor to scroll at once, so the visibility check
        // that follows sees the scrolled position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        // getGlobalVisibleRect gives false or an empty rect when the view is wholly clipped; a
        // partly visible view passes.
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("outside the window: " + name(view));
        }
        // performClick runs the click listener directly; no touch events are sent.
        view.performClick();
    }

    /**
     * Pulls a page down with a finger, as a user refreshes it, and follows the activity. The spinner
     * calls the refresh when its animation ends, which needs frames drawn as on a device
     * (ShadowView.setUseRealDrawTraversals, set by the test class).
     */
    public static Activity pull(Activity activity, View layout) throws Exception {
        // Event times are built on uptime so they line up with the clock the looper and gesture
        // code read.
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Thirteen events from y=0 to y=600 in steps of 50: DOWN at 0, MOVEs at 50 to 550, UP at
        // 600; the finger starts at the layout's horizontal centre 100 px down and ends at 700,
        // the event at step y timed start+y ms.
        for (int y = 0; y <= 600; y += 50) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events go straight to the layout's dispatchTouchEvent, not through the window, and
            // the obtained events are not recycled.
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + y, action, x, 100 + y, 0));
        }
        // 2500 ms leaves time for the spinner's animation and the refresh it starts.
        return follow(activity, 2500);
    }

    /**
     * What a user taps to reach this word: the shown, sized view whose text (its hint while empty)
     * is the word, or whose placeholder art (component/WordDrawable) draws it, or else its nearest
     * clickable holder (a tab, a row); null when no view shows the word.
     */
    public static View byWord(View view, String word) {
        // A view that isn't shown is skipped with its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // A TextView matches on its text while it has any, else on its hint, and String.valueOf
        // turns a null hint into "null". An ImageView matches only through a WordDrawable with the
        // same word. Comparison is exact and case-sensitive.
        boolean shows = view instanceof TextView && String.valueOf(((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint()).equals(word)
                || view instanceof ImageView && ((ImageView) view).getDrawable() instanceof WordDrawable
                && ((WordDrawable) ((ImageView) view).getDrawable()).getWord().equals(word);
        // A matching view with no size yet is passed over, and the search goes on into its
        // children, if it has any.
        if (shows && view.getWidth() > 0 && view.getHeight() > 0) {
            // Climbs to the nearest clickable ancestor; when none is clickable it stops at the
            // topmost View, so the result need not be clickable.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Depth-first in child order: the first match wins, even if a later view also shows the
        // word.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byWord(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds the assertion text: simple class name, the id's resource entry name when there is
     * one, and a TextView's text in quotes.
     */
    private static String name(View view) {
        if (view == null) {
            return "null";
        }
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id, or with one made at run time
        }
        return view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /**
     * Collects non-empty texts depth-first in child order into out and returns it. Unlike byWord,
     * it checks only each view's own visibility, not isShown, and it ignores hints.
     */
    public static List<String> texts(View view, List<String> out) {
        // A GONE or INVISIBLE group hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void start() throws Exception {
        // Port 443, the default for https, so URLs without a port reach it.
        AppServer server = AppServer.start(443);
        // With -Dstart.log=true, Robolectric's log goes to stdout and the server's request log is
        // printed at the end.
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        try {
            // Eight seconds of following; whatever screen is reached by then is reported, not a
            // particular one.
            Activity activity = follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 8000);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("  " + text);
            }
            // Math.max(1, ...) keeps createBitmap, which throws for a width or height of 0,
            // working on a decor view that was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // Drawing real pixels into the bitmap needs the NATIVE graphics mode set on the class.
            root.draw(new Canvas(bitmap));
            // Resolved against the working directory; if target is missing, FileOutputStream
            // throws.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
            if (Boolean.getBoolean("start.log")) {
                System.out.println("Server: " + server.log());
            }
        } finally {
            // Stopped in finally so a failed run still frees the port.
            server.stop();
        }
    }
}
