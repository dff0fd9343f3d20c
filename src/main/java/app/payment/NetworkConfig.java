package app.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import fonts.ResourcesFontLoader;
import text.MessageBuilder;

public final class NetworkConfig {
    /**
     * Built once when the class is initialised and shared by every caller; the chained calls each
     * return an options object that is cast back.
     */
    public static final u5.e_2 requestOptions;

    static {
        u5.e_2 defaults = new u5.e_2();
        u5.a_2 withCache = (u5.e_2) defaults.e(e5.l_2.e);
        u5.a_2 withTransform = (u5.e_2) withCache.p(l5.m_2.c, new l5.i(), true);
        u5.a_2 withDecodeFormat = withTransform.r(l5.q_2.f, c5.a_2.M);
        u5.a_2 withGifDecodeFormat = withDecodeFormat.r(p5.f_2.a, c5.a_2.M);

        withGifDecodeFormat.getClass();

        requestOptions = (u5.e_2) withGifDecodeFormat;
    }

    public static String getApiBaseUrl(Context c) {
        c.getClass();

        StringBuilder urlBuilder = MessageBuilder.build(
                "https://",
                c.getString(id.lanmerio.astipayagen.R.string.whitelabel_prefix),
                c.getString(id.lanmerio.astipayagen.R.string.app_id),
                "-api.",
                c.getString(id.lanmerio.astipayagen.R.string.whitelabel_domain)
        ).append("/");

        return urlBuilder.toString();
    }

    public static Typeface getTypeface(Context c) {
        int SDK_INT = Build.VERSION.SDK_INT;
        Typeface font;
        // API 26 and above load the font through the resources loader; older levels use the compat
        // path with the inter_medium resource.
        if (SDK_INT >= 26) {
            font = ResourcesFontLoader.loadFromResources(
                    c.getResources()
            );
        } else {
            font = r1.k_2.b(
                    c,
                    id.lanmerio.astipayagen.R.font.inter_medium
            );
        }

        return font;
    }
}
