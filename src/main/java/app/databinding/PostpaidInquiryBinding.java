package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import app.purchase.PurchaseViewModel;

/**
 * Binds the postpaid inquiry screen. The toolbar title follows viewModel.nominal.
 */
public final class PostpaidInquiryBinding extends p2.d_2 {
  public static final SparseIntArray sViewsWithIds;
    public final CpToolbar toolbar;

  public long mDirtyFlags;

  public PurchaseViewModel viewModel;

  public PostpaidInquiryBinding(View root) {
    this(root, mapViews(root));
  }

  private PostpaidInquiryBinding(View root, final Object[] bindings) {
    super(root);
    // Slot 1 has no entry in sViewsWithIds, so the toolbar is found by its tag. That tag is reset
    // right after.
    this.toolbar = (CpToolbar) bindings[1];
    this.mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts with the 0x2 bit so the first a() passes the 0x3 check and sets the title.
      mDirtyFlags = 2;
    }
    e();
  }

    // Collects the layout's views, indexed as in sViewsWithIds
    private static Object[] mapViews(View v) {
    // Twenty-two slots: the root, the tagged toolbar at 1, and ids 2 through 21.
    Object[] bindings = new Object[22];
    p2.d_2.c(v, bindings, sViewsWithIds, true);
    return bindings;
  }

  @Override
  public final void a() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags inside the lock lets a concurrent change schedule another
      // pass instead of being dropped.
      mDirtyFlags = 0;
    }
    PurchaseViewModel viewModel = this.viewModel;
    String viewModelNominal = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nominal
                    viewModelNominal = viewModel.nominal;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null viewModel sets a null title, clearing any earlier one.
        this.toolbar.setTitle(viewModelNominal);
    }
  }

@Override
public final boolean b() {
  synchronized(this) {
    if (mDirtyFlags == 0) {
      return false;
    }
  }
  return true;
}

    static {
        // These ids are only collected so they are not mistaken for bindable views. No field
        // exposes them.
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
