package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.lanmerio.astipayagen.R;

/**
 * The views are supplied by the caller rather than looked up. sViewsWithIds is declared but not
 * used for lookup here.
 */
public final class PrintItemBinding extends PrintItemBindingBase{
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  /**
   * Unlike the other bindings, this one sets no root tag and no initial dirty bit. b() reports
   * false until something else sets flags.
   */
  public PrintItemBinding(View root, ImageView iconView, CardView cardView, TextView printNameText, TextView createdAtTex) {
    super(root, iconView, cardView, printNameText, createdAtTex);
  }

    @Override
    public final void a() {
      synchronized(this) {
          mDirtyFlags = 0;
      }

      return;
  }
  @Override
  public final boolean b() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }


    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.txvPrintName, 2);
        sViewsWithIds.put(R.id.txvPrintBound, 3);
        sViewsWithIds.put(R.id.txvCreatedAt, 4);
        sViewsWithIds.put(R.id.bluetooth_logo, 5);
        sViewsWithIds.put(R.id.next_logo, 6);
    }
}
