/*
 * Inflates the dashboard layout, then fills its avatar image and product-name text from XML
 * attributes once, at construction; nothing in this class updates them afterwards.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.StyleableIds;

import id.lanmerio.astipayagen.R;

public final class CpHomeDashboard extends ConstraintLayout {
    public CpHomeDashboard(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.cp_home_dashboard, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsPrimary,
                0, 0
        );

        // Indexes 1 and 0 are positions within StyleableIds.attrsPrimary, not attribute ids; a
        // missing attribute yields null, which leaves the text empty and the image cleared.
        String name = typedArray.getString(1);
        Drawable avatar = typedArray.getDrawable(0);

        // The TypedArray is a pooled object, so both values are read before it is recycled and it
        // is not touched afterwards.
        typedArray.recycle();

        ImageView imageView = findViewById(R.id.imageViewAvatar);

        imageView.setImageDrawable(avatar);

        TextView textView = findViewById(R.id.txtProductName);
        textView.setText(name);
    }
}
