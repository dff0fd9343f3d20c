/*
 * Moves focus back to the previous input when delete is pressed in an empty input, and clears that
 * input if it has text; a non-empty input keeps its normal deletion.
 */
package app.payment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText currentInput;
    public final EditText previousInput;

    public BackspaceFocusListener(EditText currentInput, EditText previousInput) {
        super();

        currentInput.getClass();

        this.currentInput = currentInput;
        this.previousInput = previousInput;
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        v.getClass();
        event.getClass();

        // Action 0 is KeyEvent.ACTION_DOWN, so each press acts once and not again on release.
        if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_DEL) {
            final var currentInput = this.currentInput;

            final var currentText = currentInput.getText().toString();

            if (currentText.length() == 0) {
                final var previousInput = this.previousInput;
                // previousInput can be null, for a first input with nothing before it; the press
                // is then still consumed but focus stays put.
                if (previousInput != null) {
                    previousInput.requestFocus();
                }

                CharSequence previousText = null;
                if (previousInput != null) {
                    previousText = previousInput.getText();
                }

                if (previousText != null && previousText.length() > 0) {
                    previousInput.setText("");
                }

                // Returning true stops the empty field from handling delete itself; the false
                // below lets a non-empty field delete its own character.
                return true;
            }
        }

        return false;
    }
}
