/*
 * Holds shared app settings: one Glide RequestOptions built once when the class loads, the API
 * base address built from string resources, and the app's medium-weight typeface.
 */
package app.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class NetworkConfig {
    public static final RequestOptions requestOptions;

    static {
        // Each builder call returns options; the chain sets automatic disk caching, fitCenter
        // scaling, and ARGB_8888 decoding for both still images and GIFs, which gives full colour
        // at the cost of more memory.
        RequestOptions defaults = new RequestOptions();
        BaseRequestOptions withCache = (RequestOptions) defaults.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        BaseRequestOptions withTransform = (RequestOptions) withCache.fitCenter();
        BaseRequestOptions withDecodeFormat = (BaseRequestOptions) withTransform.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        BaseRequestOptions withGifDecodeFormat = (BaseRequestOptions) withDecodeFormat.set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);

        withGifDecodeFormat.getClass();

        requestOptions = (RequestOptions) withGifDecodeFormat;
    }

    /** requestOptions under the name the transfer screens read it by (a read that only initialises this class). */
    public static final RequestOptions INSTANCE = requestOptions;

    public static String getApiBaseUrl(Context c) {
        c.getClass();

        StringBuilder urlBuilder = new StringBuilder("https://")
                .append(c.getString(id.lanmerio.astipayagen.R.string.whitelabel_prefix))
                .append(c.getString(id.lanmerio.astipayagen.R.string.app_id))
                .append("-api.")
                .append(c.getString(id.lanmerio.astipayagen.R.string.whitelabel_domain))
                .append("/");

        return urlBuilder.toString();
    }

    public static Typeface getTypeface(Context c) {
        int SDK_INT = Build.VERSION.SDK_INT;
        Typeface font;
        // Resources.getFont is available from API 26; older devices load the font through
        // ResourcesCompat.
        if (SDK_INT >= 26) {
            font = c.getResources().getFont(
                    id.lanmerio.astipayagen.R.font.inter_medium
            );
        } else {
            font = ResourcesCompat.getFont(
                    c,
                    id.lanmerio.astipayagen.R.font.inter_medium
            );
        }

        return font;
    }
}
