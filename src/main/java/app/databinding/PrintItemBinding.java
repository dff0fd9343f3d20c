/*
 * Binds no data to a list item layout with an icon, a card and two texts. Its views are passed
 * straight to PrintItemBindingBase, and a pass only clears the single dirty bit that invalidateAll
 * sets. It also holds an id-to-slot table for slots 1 to 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import id.lanmerio.astipayagen.R;

public final class PrintItemBinding extends PrintItemBindingBase{
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  /** Schedules a binding pass, as requestRebind. */
  public final void e() {
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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

  public PrintItemBinding(View root, ImageView iconView, CardView cardView, TextView printNameText, TextView createdAtTex) {
    // Unlike the other bindings here, nothing is mapped, tagged or scheduled, and mDirtyFlags
    // keeps its default of 0, so hasPendingBindings returns false until invalidateAll runs.
    super(root, iconView, cardView, printNameText, createdAtTex);
  }

    @Override
    public final void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }

      return;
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
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.txvPrintName, 2);
        sViewsWithIds.put(R.id.txvPrintBound, 3);
        sViewsWithIds.put(R.id.txvCreatedAt, 4);
        sViewsWithIds.put(R.id.bluetooth_logo, 5);
        sViewsWithIds.put(R.id.next_logo, 6);
    }
}
