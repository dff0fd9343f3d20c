/*
 * A layout-only view: building it from XML inflates cp_deposit_selector into this
 * ConstraintLayout, and it reads no attributes and adds no state or behaviour.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.lanmerio.astipayagen.R;

public final class CpDepositSelector extends ConstraintLayout {
    public CpDepositSelector(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.cp_deposit_selector, this);
    }
}
