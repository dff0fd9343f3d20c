/*
 * Binds a dialog layout so that its input field's visibility and its list adapter come from the
 * PurchaseViewModel held in the inherited viewModel field. The constructor maps the layout's views
 * into an indexed array and hands five of them to DialogBinding. It then marks bit 1 dirty and
 * schedules a pass. Each executeBindings takes and clears the pending flags under the lock and, if
 * bit 0 or 1 is set, pushes the model's values to both views. A caller that changes the model can
 * mark bits in dirtyFlags and call d() to merge them into the pending set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;

import app.purchase.PurchaseViewModel;
import app.adapters2.DetailAdapter;

public final class BillDetailDialogBinding extends DialogBinding {
  /**
   * Maps layout view ids to slots 3 to 12 of the array that mapViews fills; slots 0 to 2 (root,
   * list, input field) are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending dirty bits, guarded by the binding's own lock; any bit inside 0x3 makes
   * executeBindings rewrite both views.
   */
  public long mDirtyFlags;

  /** Flags a caller marks (under the binding's lock) before d(). */
  public long dirtyFlags;

  /** Moves the caller's marked flags into the pending ones and tells observers of the change. */
  public final void d() {
    synchronized(this) {
      mDirtyFlags |= dirtyFlags;
      dirtyFlags = 0;
    }
    notifyChange();
  }

  /** Schedules a binding pass, as requestRebind. */
  public final void e() {
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is accepted, so viewModel must be assigned directly on the field before flags
    // are marked or invalidateAll is called.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public BillDetailDialogBinding(View root) {
    this(root, mapViews(root));
  }

  private BillDetailDialogBinding(View root, final Object[] bindings) {
    super(root, (TextView) bindings[10], (MaterialButton) bindings[11], (CpInputEditText) bindings[2], (MaterialButton) bindings[12], (RecyclerView) bindings[1]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.inputField.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 2;
    }
    e();
  }

  // Collects the layout's views, indexed as in sViewsWithIds
  private static Object[] mapViews(View v) {
    Object[] bindings = new Object[13];
    System.arraycopy(mapBindings(null, v, bindings.length, null, sViewsWithIds), 0, bindings, 0, bindings.length);
    return bindings;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseViewModel viewModel = this.viewModel;
    int viewModelVisibility = 0;
    DetailAdapter detailAdapter = null;

    // Example: after invalidateAll, mDirtyFlags is 2, and 2 & 0x3 is 2, so both views are
    // refreshed; with a null viewModel the visibility stays 0 (View.VISIBLE) and the adapter is
    // set to null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                    // read viewModel.operatorItems
                    detailAdapter = viewModel.operatorItems;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.inputField.setVisibility(viewModelVisibility);
        this.recyclerView.setAdapter(detailAdapter);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  static {

      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.cardView5, 3);
      sViewsWithIds.put(R.id.info, 4);
      sViewsWithIds.put(R.id.dialog_title, 5);
      sViewsWithIds.put(R.id.guideline9, 6);
      sViewsWithIds.put(R.id.guideline10, 7);
      sViewsWithIds.put(R.id.cardInformasiTagihan, 8);
      sViewsWithIds.put(R.id.detail_key, 9);
      sViewsWithIds.put(R.id.detail_value, 10);
      sViewsWithIds.put(R.id.negative_button, 11);
      sViewsWithIds.put(R.id.positive_button, 12);
  }
}
