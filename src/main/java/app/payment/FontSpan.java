/*
 * Span that both draws and measures its text in a typeface loaded from a font resource, so text in
 * mixed fonts lays out with the right widths.
 */
package app.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final Context context;
    public final int fontResId;

    public FontSpan(Context applicationContext, int fontResId) {
        super();

        this.context = applicationContext;
        this.fontResId = fontResId;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.getClass();

        final Context context = this.context;

        // The font is looked up again on each draw. If getFont returns null, Typeface.create falls
        // back to the default family in normal style (0).
        final Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontResId);
        final Typeface create = Typeface.create(
                typeface,
                (typeface != null) ? typeface.getStyle() : 0
        );

        paint.setTypeface(create);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        paint.getClass();

        final var context = this.context;

        // Same typeface as in updateDrawState; if measuring and drawing differed, text widths and
        // line wrapping would not match what is drawn.
        final var typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontResId);

        final var create = Typeface.create(
                typeface,
                (typeface != null) ? typeface.getStyle() : 0
        );

        paint.setTypeface(create);
    }
}
