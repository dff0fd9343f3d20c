/*
 * Formats an amount field as the user types. Input of 20 or more characters is cut to 19 and an
 * over-limit error is shown. Otherwise dots and commas are stripped, the text is parsed as a whole
 * number, and it is rewritten through PaymentHelper.formatRupiah. beforeTextChanged hides the
 * error before each edit, and formattedLength carries state into the nested afterTextChanged calls
 * that setText causes.
 */
package app.payment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class CurrencyInputWatcher implements TextWatcher {
  public final Context context;
  /**
   * Length of the text this watcher has just written; while the nested callback sees that same
   * length, it skips reformatting. Zero means no write is in progress.
   */
  public int formattedLength;
  public final TextInputEditText amountInput;
  public final TextView errorView;

  public CurrencyInputWatcher(
          Context context,
          TextInputEditText amountInput,
          TextView errorView
  ) {
    super();

    errorView.getClass();

    this.context = context;
    this.amountInput = amountInput;
    this.errorView = errorView;
  }

  public final void afterTextChanged(Editable editable) {
    editable.getClass();

    var price = editable.toString();

    if (price.length() >= 20) {
      final var amountInput = this.amountInput;

      final var price1 = price.subSequence(0, 19);

      // setText re-enters the watcher, and its beforeTextChanged hides the error, so the error is
      // shown only after this call returns.
      amountInput.setText(price1);

      final com.bumptech.glide.request.RequestOptions requestOptions = NetworkConfig.requestOptions;
      final var context1 = this.context;
      final var getColorResult = context1.getColor(id.lanmerio.astipayagen.R.color.md_theme_error);
      final var errorView = this.errorView;

      errorView.setTextColor(getColorResult);
      errorView.setVisibility(View.VISIBLE);

      final var limitString = context1.getString(id.lanmerio.astipayagen.R.string.label_nominal_limit);
      errorView.setText(limitString);
      return;
    }

    if ((price.length() > 0) && (formattedLength != price.length())) {
      final com.bumptech.glide.request.RequestOptions requestOptions = NetworkConfig.requestOptions;
      price = kotlin.text.StringsKt.replace(price, ".", "", false);
      price = kotlin.text.StringsKt.replace(price, ",", "", false);

      final long priceNumber;
      try {
        // Nineteen characters can still exceed Long.MAX_VALUE, for example nineteen nines; the
        // parse then throws and the text is left as it is, the same as for any non-digit input.
        priceNumber = Long.parseLong(price);
      } catch (NumberFormatException e) {
        return;
      }
      final var formattedPrice = PaymentHelper.formatRupiah(
              priceNumber,
              false
      );

      // Set before setText so the nested afterTextChanged sees equal lengths and does not format
      // its own output again.
      formattedLength = formattedPrice.length();

      final var amountInput = this.amountInput;

      amountInput.setText(formattedPrice);
      // Places the cursor after the last character of the reformatted text.
      amountInput.setSelection(amountInput.getText().length());

      formattedLength = 0;
    } else if (price.equals("0")) {
      final var amountInput = this.amountInput;

      amountInput.setText("");
    }
  }

  public final void beforeTextChanged(
          CharSequence charSequence,
          int i,
          int i1,
          int i2
  ) {
    charSequence.getClass();

    // Runs before every change, including the ones this watcher makes, so the error colour,
    // visibility and text are reset each time.
    final var context = this.context;
    final com.bumptech.glide.request.RequestOptions requestOptions = NetworkConfig.requestOptions;
    final var color = context.getColor(id.lanmerio.astipayagen.R.color.md_theme_onPrimary);
    final var errorView = this.errorView;

    errorView.setTextColor(color);
    errorView.setVisibility(View.GONE);
    errorView.setText("");
  }

  public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    charSequence.getClass();
  }
}
