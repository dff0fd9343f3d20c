/*
 * Static helpers that read the millisecond-of-second field from a date-time and set a preferred
 * color space on bitmap decode options.
 */
package app.media.util;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;

public abstract class ImageUtils {
    public static int millisOfSecond(LocalDateTime time) {
        return time.get(ChronoField.MILLI_OF_SECOND);
    }

    public static void setPreferredColorSpace(
            BitmapFactory.Options options,
            ColorSpace inPreferredColorSpace
    ) {
        // The options object is changed in place and affects only decodes that later use it.
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
