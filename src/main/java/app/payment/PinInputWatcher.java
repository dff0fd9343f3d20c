/*
 * Spreads code entry across six single-character boxes. Watched text of six or more characters, as
 * from a paste, is split one character per box, and a single character moves focus to the second
 * box. When the watched text has two to five characters, box one is rewritten to hold only the
 * last of them.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class PinInputWatcher implements TextWatcher {
  public final EditText digitBox1;
  public final EditText digitBox2;
  public final EditText digitBox3;
  public final EditText digitBox4;
  public final EditText digitBox5;
  public final EditText digitBox6;

  public PinInputWatcher(
          EditText digitBox1,
          EditText digitBox2,
          EditText digitBox3,
          EditText digitBox4,
          EditText digitBox5,
          EditText digitBox6
  ) {
    super();

    digitBox1.getClass();
    digitBox2.getClass();
    digitBox3.getClass();
    digitBox4.getClass();
    digitBox5.getClass();
    digitBox6.getClass();

    this.digitBox1 = digitBox1;
    this.digitBox2 = digitBox2;
    this.digitBox3 = digitBox3;
    this.digitBox4 = digitBox4;
    this.digitBox5 = digitBox5;
    this.digitBox6 = digitBox6;
  }

  public final void afterTextChanged(Editable editable) {
    editable.getClass();

    var text = editable.toString();
    var length = text.length();

    final var digitBox2 = this.digitBox2;
    final var digitBox1 = this.digitBox1;

    // Only the first six characters are used; for example, "1234567" puts 1 through 6 into the
    // boxes and drops 7. Focus ends on the last box, with the cursor after its character.
    if (length > 5) {
      final var first = String.valueOf(text.charAt(0));

      digitBox1.setText(first);

      final var second = String.valueOf(text.charAt(1));

      digitBox2.setText(second);

      final var third = String.valueOf(text.charAt(2));

      digitBox3.setText(third);

      final var fourth = String.valueOf(text.charAt(3));

      digitBox4.setText(fourth);

      final var fifth = String.valueOf(text.charAt(4));

      digitBox5.setText(fifth);

      final var sixth = String.valueOf(text.charAt(5));
      final var digitBox6 = this.digitBox6;

      digitBox6.setText(sixth);
      digitBox6.requestFocus();
      digitBox6.setSelection(digitBox6.getText().length());
    } else {
      length = text.length();
      // One character in the watched text moves entry on to the second box.
      if (length == 1) {
        digitBox2.requestFocus();
      }

      length = text.length();
      // Two to five characters keep only the last one; for example, "47" becomes "7" in box one,
      // with the cursor after it.
      if (length > 1) {
        digitBox1.setText(String.valueOf(text.charAt(text.length() - 1)));
        digitBox1.setSelection(1);
      }
    }
  }

  public final void beforeTextChanged(
          CharSequence charSequence,
          int i,
          int i1,
          int i2
  ) {
    charSequence.getClass();
  }

  public final void onTextChanged(
          CharSequence charSequence,
          int i,
          int i1,
          int i2
  ) {
    charSequence.getClass();
  }
}
