/*
 * Sets a screen's toolbar title from the nominal field of a PurchaseViewModel. Construction maps
 * 22 views, keeps the root and the toolbar, registers the binding on the root and schedules a
 * first pass with bit 1 dirty. Each pass snapshots and clears the flags under the lock, then sets
 * the title when bit 0 or 1 is set. d() lets a caller fold its own marked bits into the pending
 * set and notify observers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import app.purchase.PurchaseViewModel;

public final class PostpaidInquiryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Maps layout ids to slots 2 to 21; slot 0 is the root FrameLayout and slot 1 is the toolbar.
   */
  public static final SparseIntArray sViewsWithIds;
    public final CpToolbar toolbar;

  public long mDirtyFlags;

  /**
   * Set directly, since setVariable accepts nothing; its nominal field becomes the toolbar title
   * on the next pass.
   */
  public PurchaseViewModel viewModel;

  /** The root view. */
  public final View c;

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
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public PostpaidInquiryBinding(View root) {
    this(root, mapViews(root));
  }

  private PostpaidInquiryBinding(View root, final Object[] bindings) {
    super((Object) null, root, 0);
    this.c = root;
    this.toolbar = (CpToolbar) bindings[1];
    // The -1 marks every bit until the assignment under the lock below narrows it to 2.
    this.mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 2;
    }
    e();
  }

    // Collects the layout's views, indexed as in sViewsWithIds
    private static Object[] mapViews(View v) {
    // One slot for each index 0 to 21; only slots 0 and 1 are kept as fields.
    Object[] bindings = new Object[22];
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
    String viewModelNominal = null;

    // Example: after construction the flags are 2, and 2 & 0x3 is nonzero, so the title is set;
    // with no viewModel assigned, it is set to null.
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
    // Pending work exists exactly while any dirty bit is still set.
    if (mDirtyFlags == 0) {
      return false;
    }
  }
  return true;
}

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView3, 2);
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
        sViewsWithIds.put(R.id.target_number, 5);
        sViewsWithIds.put(R.id.label_number, 6);
        sViewsWithIds.put(R.id.selector_contact, 7);
        sViewsWithIds.put(R.id.ic_phone_number, 8);
        sViewsWithIds.put(R.id.text_phone_number, 9);
        sViewsWithIds.put(R.id.favorite_contact, 10);
        sViewsWithIds.put(R.id.ic_contact, 11);
        sViewsWithIds.put(R.id.text_contact, 12);
        sViewsWithIds.put(R.id.add_contact, 13);
        sViewsWithIds.put(R.id.ic_add_contact, 14);
        sViewsWithIds.put(R.id.text_add_contact, 15);
        sViewsWithIds.put(R.id.pascabayar_selector, 16);
        sViewsWithIds.put(R.id.card_product_empty, 17);
        sViewsWithIds.put(R.id.sheetLottie, 18);
        sViewsWithIds.put(R.id.textView47, 19);
        sViewsWithIds.put(R.id.textView7, 20);
        sViewsWithIds.put(R.id.submit_inquiry, 21);
    }
}
