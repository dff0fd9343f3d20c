/*
 * Static forwarders to platform APIs from several API levels. They cover display cutout safe
 * insets, Icon fields read from an untyped reference, the context's main executor, text metrics
 * and first-baseline layout, asynchronous handlers and delayed posting with a token. They also
 * cover ICU digit strings and view configuration queries. Each takes the object to query or change
 * and returns the platform result unchanged.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.concurrent.Executor;

import startup.RetryRunnable;
import widget.CompatTextView;

public abstract class PlatformApi {

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    /**
     * The argument must be an Icon. getResId and getResPackage work only for resource icons, and
     * getUri only for URI-based icons; for other icon types the platform throws.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static PrecomputedText.Params getTextMetricsParams(CompatTextView text) {
        return text.getTextMetricsParams();
    }

    /**
     * An async handler posts messages that synchronization barriers do not hold back, so they are
     * not delayed behind a pending layout pass.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Makes the same call as createAsyncHandler.
     */
    public static Handler newAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Because the token is a string literal, it is interned, so removeCallbacksAndMessages with
     * the same literal cancels the retries posted here. The result is false when the looper is
     * exiting and nothing was queued.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryRunnable handlerCompat,
                                               long delay) {
        return handler.postDelayed(handlerCompat, "retry_token", delay);
    }

    /**
     * Returns ten strings, one for each digit zero through nine, in the numbering system of the
     * symbols.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /**
     * The value is the pixel distance from the top of the view to the first line's baseline.
     */
    public static void setFirstBaselineToTop(TextView textView, int lineHeight) {
        textView.setFirstBaselineToTopHeight(lineHeight);
    }


    public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getScaledHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

}
