/*
 * Lazy lookup function over a CpInputEditText. On each invoke it searches the edit text's own view
 * tree by id and returns the matching child, or null when findViewById finds none.
 */
package app.prepaid;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;

public final class InputViewFinder implements Function0 {

    /**
     * Never changes after construction, so a given instance always returns the same kind of view.
     */
    public final int index;
    public final CpInputEditText editText;

    public InputViewFinder(CpInputEditText cpInputEditText, int i) {
        this.index = i;
        this.editText = cpInputEditText;
    }

    // Index 0 looks up the label layout, any other index the validation text.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the view with this id has another type,
                // while a null result passes straight through.
                return (TextInputLayout) this.editText.findViewById(R.id.input_label);
            default:
                return (TextView) this.editText.findViewById(R.id.input_validation);
        }
    }
}
