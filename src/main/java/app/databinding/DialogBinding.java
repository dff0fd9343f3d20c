/*
 * Base for the dialog binding above, holding its five views, the root view and the
 * PurchaseViewModel whose fields the subclass reads in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpInputEditText;

import app.purchase.PurchaseViewModel;

public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {
  public static final int NO_VALUE = 0;

  public final TextView detailValueText;

  public final MaterialButton negativeButton;

  public final CpInputEditText inputField;

  public final MaterialButton positiveButton;

  public final RecyclerView recyclerView;

  /**
   * Not final and not set through setVariable; assign it, then invalidate or mark dirty bits so
   * that the next pass reads it.
   */
  public PurchaseViewModel viewModel;

  /** The root view. */
  public final View c;

  public DialogBinding(View _root,
      TextView detailValueText, MaterialButton negativeButton, CpInputEditText inputField,
      MaterialButton positiveButton, RecyclerView recyclerView) {
    // Passes no binding component and zero observed fields, which matches a subclass whose
    // onFieldChange returns false.
    super((Object) null, _root, 0);
    this.c = _root;
    this.detailValueText = detailValueText;
    this.negativeButton = negativeButton;
    this.inputField = inputField;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
  }
}
