/*
 * Enables positive_button inside view only while the toggled button and checkBox are both checked.
 */
package app.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;

public final class PositiveButtonToggleListener implements CompoundButton.OnCheckedChangeListener{
    public final int mode;
    public final View view;
    public final CheckBox checkBox;

    public PositiveButtonToggleListener(View view, CheckBox checkBox, int mode){
        this.mode = mode;
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both modes act the same: the button is looked up again on each change and enabled from
        // isChecked together with checkBox's state, so ticking one while the other is clear leaves
        // the button disabled.
        switch (mode){
            case 0:
                buttonView.getClass();
                ((MaterialButton)this.view.findViewById(id.lanmerio.astipayagen.R.id.positive_button)).setEnabled(isChecked && this.checkBox.isChecked());
                break;
            default:
                buttonView.getClass();
                ((MaterialButton)this.view.findViewById(id.lanmerio.astipayagen.R.id.positive_button)).setEnabled(isChecked && this.checkBox.isChecked());
        }
    }
}
