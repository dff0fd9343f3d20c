/*
 * Branded toolbar that inflates its layout, reads one XML integer as the help-center button's
 * visibility, defaulting to 8 (View.GONE), and binds an ActionClickListener to that button.
 * getImageBranding hands callers the brand ImageView.
 */
package id.lanmerio.whitelabel.component;

import ads.ActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.account.StyleableIds;

import id.lanmerio.astipayagen.R;

public final class CpToolbarBranding extends LinearLayout {

    public int helpCenterVisibility = 8;

    public CpToolbarBranding(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.cp_toolbar_branding, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsSenary, 0, 0);

        this.helpCenterVisibility = typedArray.getInteger(0, this.helpCenterVisibility);
        typedArray.recycle();

        LinearLayout helpCenterLayout = (LinearLayout)this.findViewById(R.id.btnHelpCenter);
        // The help-center button is optional in the layout; without it, the attribute is read but
        // not applied.
        if (helpCenterLayout != null) {
            helpCenterLayout.setVisibility(helpCenterVisibility);
            helpCenterLayout.setOnClickListener((new ActionClickListener(10, this)));
        }
    }
    @NonNull
    public final ImageView getImageBranding() {
        // The cast requires the toolbarBrand view to be an ImageView.
        View view = findViewById(R.id.toolbarBrand);
        return (ImageView) view;
    }
}
