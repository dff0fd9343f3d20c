/*
 * Drawable that paints one word centred in its bounds with an anti-aliased, fake-bold paint.
 * inflate reads the word, colour and text size from the drawable's XML attributes. The intrinsic
 * size is the measured width of that word by the font's ascent-to-descent height, so a view sizes
 * itself around the text. Until inflate runs, the word is empty and the paint keeps its defaults.
 */
package id.lanmerio.whitelabel.component;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Added by this project, placeholder art: the icon of an image button whose art the app does not
 * ship is its word, drawn. A drawable resource names it and gives the word, its colour and size:
 * {@code <drawable class="id.lanmerio.whitelabel.component.WordDrawable" android:text=""
 * android:textColor="" android:textSize="" />}.
 */
public final class WordDrawable extends Drawable {
    // android.R.attr.textSize, textColor and text, in the ascending order obtainAttributes needs.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word = "";

    /** The word it shows. */
    public String getWord() {
        return word;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        super.inflate(r, parser, attrs, theme);
        // Indexes 0, 1 and 2 below follow ATTRS, and each getter falls back to the paint's current
        // value when its attribute is absent.
        TypedArray a = r.obtainAttributes(attrs, ATTRS);
        paint.setTextSize(a.getDimension(0, paint.getTextSize()));
        paint.setColor(a.getColor(1, paint.getColor()));
        paint.setFakeBoldText(true);
        CharSequence text = a.getText(2);
        word = text == null ? "" : text.toString();
        // Recycling hands the array back to the framework, so it must come after the last read.
        a.recycle();
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounded up so that the last partial pixel of the word is not clipped; a width of 41.3
        // reports 42.
        return (int) Math.ceil(paint.measureText(word));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // ascent is negative, so descent minus ascent is the full line height: 5 - (-20) gives 25.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        float x = bounds.exactCenterX() - paint.measureText(word) / 2f;
        // Shifting by half of ascent plus descent puts the middle of the glyphs on the centre
        // line: with ascent -20, descent 5 and centre 50, the baseline lands at 57.5.
        float y = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(word, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the glyph pixels are painted and everything else stays
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
