package app.media.util;

import android.graphics.Bitmap;

import bitmap.BitmapStore;

/**
 * Frame target. IntCounter implements both methods as no-ops.
 */
public interface BitmapSink {
    void setFrame(Bitmap bitmap, BitmapStore store);

    void reset();
}
