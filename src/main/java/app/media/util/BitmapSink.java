/*
 * Contract for accepting a bitmap frame with its pool, and resetting.
 */
package app.media.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapSink {
    void setFrame(Bitmap bitmap, BitmapPool store);

    void reset();
}
