/*
 * Abstract holder for four views of a list item layout, which the subclass constructor passes in
 * ready-made; it binds no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class PrintItemBindingBase extends androidx.databinding.ViewDataBinding{
  public static final int NO_VALUE = 0;

  public final ImageView iconView;

  public final CardView cardView;

  public final TextView printNameText;

  public final TextView createdAtText;

  public PrintItemBindingBase(View _root,
                                 ImageView iconView, CardView cardView, TextView printNameText, TextView createdAtText) {
    // Passes no binding component and no observed fields, so the zero count matches a subclass
    // onFieldChange that returns false.
    super((Object) null, _root, 0);
    this.iconView = iconView;
    this.cardView = cardView;
    this.printNameText = printNameText;
    this.createdAtText = createdAtText;
  }
}
