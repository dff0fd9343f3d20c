/*
 * Builds a themed context for a view from its XML attributes. The materialThemeOverlay style
 * becomes a new d_2 around the given context, the extra overlay attributes are applied on top, and
 * an android:theme or app theme attribute is applied last so it wins. When there is no overlay, or
 * the context already carries that same overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import m.d_2;

public abstract class ThemeOverlays {
  public static final int[] themeAttrs = {
          android.R.attr.theme,
          id.lanmerio.astipayagen.R.attr.theme
  };

  public static final int[] overlayAttrs = {
          id.lanmerio.astipayagen.R.attr.materialThemeOverlay
  };

  /**
   * Wrap the given context, and apply overlay theme to it.
   */
  public static Context wrap(Context con, AttributeSet attributeSet, int ni, int i) {
    return wrap(con, attributeSet, ni, i, new int[0]);
  }

  /**
   * Wrap the given context, and apply overlay theme and the given extra overlay attributes to it.
   */
  public static Context wrap(Context con, AttributeSet attributeSet, int ni, int i, int[] extraApplyOverlayAttrs) {
    final int[] resultThemeAttrs = themeAttrs;

    int resId;

    final TypedArray ta = con.obtainStyledAttributes(
            attributeSet, overlayAttrs, ni, i);

    resId = ta.getResourceId(
            0,
            0
    );

    ta.recycle();

    // Comparing field a with the overlay id prevents a second wrap with the same overlay.
    final boolean alreadyAppliedOverlay = con instanceof d_2
            && ((d_2) con).a == resId;

    final d_2 themedContext;
    if ((resId != 0) && !alreadyAppliedOverlay) {
      themedContext = new d_2(
              con,
              resId
      );
    } else {
      // The extra overlays and theme attributes are skipped here as well; they are applied only
      // when a new context is made.
      return con;
    }

    final int[] extraOverlayAttrsResId = new int[extraApplyOverlayAttrs.length];

    if (extraApplyOverlayAttrs.length > 0) {
      // Retrieve the resource IDs for the extra overlay attributes
      TypedArray extraOverlayTa = con.obtainStyledAttributes(
              attributeSet,
              extraApplyOverlayAttrs,
              ni,
              i
      );

      for (int j = 0; j < extraApplyOverlayAttrs.length; j++) {
        extraOverlayAttrsResId[j] = extraOverlayTa.getResourceId(
                j,
                0
        );
      }

      extraOverlayTa.recycle();
    }

    for (int overlayResId : extraOverlayAttrsResId) {
      if (overlayResId != 0) {
        // Passing true forces each style's values over those already in the theme; an id of zero
        // means the attribute was absent.
        themedContext.getTheme().applyStyle(
                overlayResId,
                true
        );
      }
    }

    final int defResId;

    final TypedArray defTa = con.obtainStyledAttributes(
            attributeSet,
            resultThemeAttrs
    );

    resId = defTa.getResourceId(
            0,
            0
    );

    defResId = defTa.getResourceId(
            1,
            0
    );

    defTa.recycle();

    // android:theme takes precedence, and the app theme attribute is used only when android:theme
    // is absent.
    if (resId == 0) {
      resId = defResId;
    }

    if (resId != 0) {
      themedContext.getTheme().applyStyle(
              resId,
              true
      );
    }

    return themedContext;
  }
}
