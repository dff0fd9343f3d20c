/*
 * Reads the elevation overlay settings from the Context's theme once, at construction: an enabled
 * flag and the overlay, accent and surface colours, with false and 0 passed as fallbacks. It also
 * stores the display density.
 */
package ui.elevation;

import android.content.Context;

import attrs.CloseableUtils;

import colors.ResultKt;

import id.lanmerio.astipayagen.R;

public final class ElevationOverlayConfig {
    public final boolean enabled;
    public final int accentColor;
    public final float density;
    public final int surfaceColor;
    /**
     * Math.round(5.1) returns the long 5, which is cast to the int 5.
     */
    public static final int SHADOW_OFFSET = (int) Math.round(5.1000000000000005d);
    public final int overlayColor;

    public ElevationOverlayConfig(Context context) {
        boolean z = CloseableUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        int color = ResultKt.getColor(context, R.attr.elevationOverlayColor, 0);
        int color2 = ResultKt.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int color3 = ResultKt.getColor(context, R.attr.colorSurface, 0);
        // density is the display's scale factor from DisplayMetrics, for example 2.0 on a screen
        // with twice the baseline pixel density.
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = z;
        this.overlayColor = color;
        this.accentColor = color2;
        this.surfaceColor = color3;
        this.density = f;
    }
}
