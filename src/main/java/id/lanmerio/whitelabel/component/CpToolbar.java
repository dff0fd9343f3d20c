/*
 * Toolbar with a title, a back button, a "more" button and a help-center button. The constructor
 * fills fields from XML and then calls updateToolbar, which pushes title, colour, visibilities and
 * the more icon into the child views; the title, colour, back-visibility and more-drawable setters
 * call it again. The back handler starts as a ToolbarClickListener and can be replaced by
 * setActivity, setFragmentActivity or setOnBackClick, where only the first two rebind the button
 * at once. The help-center button can show only while the more button is not VISIBLE.
 */
package id.lanmerio.whitelabel.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.account.StyleableIds;

import app.prepaid.ToolbarClickListener;

import id.lanmerio.astipayagen.R;

import ads.ActionClickListener;

public final class CpToolbar extends LinearLayout {
    public static final int DEFAULT_ZERO = 0;

    public String title;
    public int titleColor;
    public int toolbarBackVisibility;
    public int moreVisibility;
    public int helpCenterVisibility;
    public Drawable toolbarMoreDrawable;
    public boolean showBack;
    public boolean onBackHideBack;
    public View.OnClickListener onBackClick;


    public CpToolbar(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        // -1 is 0xFFFFFFFF, opaque white, used when no colour is given.
        this.titleColor = -1;
        // 8 is View.GONE, so back, more and help center stay hidden unless XML says otherwise.
        this.toolbarBackVisibility = 8;
        this.moreVisibility = 8;
        this.helpCenterVisibility = 8;
        this.showBack = true;
        this.onBackClick = (View.OnClickListener) (new ToolbarClickListener(this, 1));

        View.inflate(getContext(), R.layout.cp_toolbar, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsQuinary, 0, 0);

        this.title = typedArray.getString(3);
        // setTitleColor runs updateToolbar at this point, with the title read but the visibilities
        // still at their defaults; the final updateToolbar applies the rest.
        this.setTitleColor(typedArray.getColor(4, this.titleColor));
        this.toolbarBackVisibility = typedArray.getInteger(5, this.toolbarBackVisibility);
        this.moreVisibility = typedArray.getInteger(7, this.moreVisibility);
        this.helpCenterVisibility = typedArray.getInteger(6, this.helpCenterVisibility);
        // This equals the negation of the attribute at index 2, with a default of false. Example:
        // when it is absent, false gives showBack true; when it is set to true, showBack is false.
        this.showBack = true ^ typedArray.getBoolean(2, !this.showBack);

        // The hasValue guard keeps the drawable null when the attribute is absent, so
        // updateToolbar leaves the layout's own icon on the more button.
        if (typedArray.hasValue(0)) {
            this.setToolbarMoreDrawable(typedArray.getDrawable(0));
            Drawable drawable = this.getToolbarMoreDrawable();
            if (drawable != null) {
                // The view implements Drawable.Callback, so the drawable can ask this toolbar to
                // redraw it.
                drawable.setCallback((Drawable.Callback)this);
            }
        }

        typedArray.recycle();
        this.updateToolbar();
    }
    /**
     * Title, back and more buttons are looked up without null checks, so the layout must contain
     * them; only btnHelpCenter is optional.
     */
    public final void updateToolbar() {
        TextView toolbarTitle = (TextView)this.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText((CharSequence)this.getTitle());
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setTextColor(this.getTitleColor());
        ImageButton toolbarBack;
        // showBack only decides whether the listener is bound, and the button's visibility comes
        // from toolbarBackVisibility alone; with showBack false the button keeps any listener it
        // already had.
        if (this.showBack) {
            toolbarBack = (ImageButton)this.findViewById(R.id.toolbarBack);
            toolbarBack.setOnClickListener(this.getOnBackClick());
        }

        toolbarBack = (ImageButton)this.findViewById(R.id.toolbarBack);
        toolbarBack.setVisibility(this.getToolbarBackVisibility());
        ImageButton toolbarMore = (ImageButton)this.findViewById(R.id.toolbarMore);
        toolbarMore.setVisibility(this.moreVisibility);
        // 0 is View.VISIBLE: while the more button shows, help center is forced to GONE whatever
        // helpCenterVisibility holds.
        if (this.moreVisibility == 0) {
            LinearLayout helpCenterLayout = (LinearLayout)this.findViewById(R.id.btnHelpCenter);
            helpCenterLayout.setVisibility(8);
        } else {
            LinearLayout helpCenterLayout = (LinearLayout)this.findViewById(R.id.btnHelpCenter);
            if (helpCenterLayout != null) {
                helpCenterLayout.setVisibility(this.helpCenterVisibility);
                helpCenterLayout.setOnClickListener((new ToolbarClickListener(this, 0)));
            }
        }

        Drawable moreDrawable = this.getToolbarMoreDrawable();
        if (moreDrawable != null) {
            ImageButton helpCenterImage = (ImageButton)this.findViewById(R.id.toolbarMore);
            helpCenterImage.setImageDrawable(moreDrawable);
        }

    }

    public final View.OnClickListener getOnBackClick() {
        return this.onBackClick;
    }

    public final boolean getOnBackHideBack() {
        return this.onBackHideBack;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final int getToolbarBackVisibility() {
        return this.toolbarBackVisibility;
    }

    public final Drawable getToolbarMoreDrawable() {
        return this.toolbarMoreDrawable;
    }

    public final void setActivity(@NonNull Activity activity) {
        // Replaces the back handler and binds it at once, even when showBack is false.
        this.onBackClick = (View.OnClickListener)(new ActionClickListener(8, activity));
        ((ImageButton)this.findViewById(R.id.toolbarBack)).setOnClickListener(this.getOnBackClick());
    }

    public final void setFragmentActivity(@NonNull FragmentActivity fragment) {
        this.onBackClick = (View.OnClickListener)(new ActionClickListener(9, fragment));
        ((ImageButton)this.findViewById(R.id.toolbarBack)).setOnClickListener(this.getOnBackClick());
    }

    /**
     * Only stores the handler; it reaches the back button at the next updateToolbar, and then only
     * if showBack is true.
     */
    public final void setOnBackClick(@NonNull View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
    }

    public final void setOnBackHideBack(boolean onBackHideBack) {
        this.onBackHideBack = onBackHideBack;
    }

    public final void setTitle(String title) {
        this.title = title;
        this.updateToolbar();
    }

    public final void setTitleColor(int color) {
        this.titleColor = color;
        this.updateToolbar();
    }

    public final void setToolbarBackVisibility(int visibility) {
        this.toolbarBackVisibility = visibility;
        this.updateToolbar();
    }

    /**
     * Passing null keeps the icon already shown, because updateToolbar skips setImageDrawable for
     * a null drawable.
     */
    public final void setToolbarMoreDrawable(Drawable drawable) {
        this.toolbarMoreDrawable = drawable;
        this.updateToolbar();
    }


}
