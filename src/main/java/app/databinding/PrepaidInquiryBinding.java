/*
 * Sets a screen's toolbar title from a PurchaseViewModel's nominal field. Views are mapped into 12
 * slots, and the root FrameLayout (slot 0) and the toolbar (slot 1) are kept; slots 2 to 11 come
 * from sViewsWithIds. Construction leaves bit 1 dirty and schedules a pass. Each pass takes the
 * flags under the lock before it reads the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import app.purchase.PurchaseViewModel;

public final class PrepaidInquiryBinding extends androidx.databinding.ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
    public final CpToolbar toolbar;

  public long mDirtyFlags;

  public PurchaseViewModel viewModel;

  /** The root view. */
  public final View c;

  /** Flags a caller marks (under the binding's lock) before d(). */
  public long dirtyFlags;

  /** Moves the caller's marked flags into the pending ones and tells observers of the change. */
  public final void d() {
    synchronized(this) {
      mDirtyFlags |= dirtyFlags;
      // Resetting inside the lock means a bit marked after this point waits for the next d() call
      // instead of being lost.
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
      // Setting bit 1 alone is enough, because executeBindings tests 0x3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public PrepaidInquiryBinding(View root) {
    this(root, mapViews(root));
  }

  private PrepaidInquiryBinding(View root, final Object[] bindings) {
    super((Object) null, root, 0);
    this.c = root;
    this.toolbar = (CpToolbar) bindings[1];
    this.mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    // Lets the data binding library find this binding from the root view through the dataBinding
    // tag key.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 2;
    }
    e();
  }

    // Collects the layout's views, indexed as in sViewsWithIds
    private static Object[] mapViews(View v) {
    Object[] bindings = new Object[12];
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
    // Stays null when no model is assigned, and the pass then sets a null title.
    String viewModelNominal = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nominal
                    viewModelNominal = viewModel.nominal;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.toolbar.setTitle(viewModelNominal);
    }
  }

@Override
public final boolean hasPendingBindings() {
  synchronized(this) {
    // Read under the lock so that a flag set on another thread is seen.
    if (mDirtyFlags == 0) {
      return false;
    }
  }
  return true;
}

  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prabayar_selector, 2);
    sViewsWithIds.put(R.id.input_group, 3);
    sViewsWithIds.put(R.id.target_number, 4);
    sViewsWithIds.put(R.id.ic_contact, 5);
    sViewsWithIds.put(R.id.nominal, 6);
    sViewsWithIds.put(R.id.card_product_empty, 7);
    sViewsWithIds.put(R.id.sheetLottie, 8);
    sViewsWithIds.put(R.id.textView47, 9);
    sViewsWithIds.put(R.id.textView7, 10);
    sViewsWithIds.put(R.id.submit_inquiry, 11);
  }
}
