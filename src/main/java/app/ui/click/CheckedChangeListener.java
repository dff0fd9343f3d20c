/*
 * Checked-state listener that only null-checks the button view through getClass() and otherwise
 * ignores the change.
 */
package app.ui.click;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        view.getClass();
    }
}
