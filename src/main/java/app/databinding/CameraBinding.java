/*
 * Holds the views of a camera screen layout for CameraBindingBase and binds no data to them. The
 * constructor maps ten views by index, clears the root layout's tag, registers itself on the root
 * view and schedules one pass. That pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import id.lanmerio.astipayagen.R;

public final class CameraBinding extends CameraBindingBase {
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

  public CameraBinding(View root) {
    this(root, mapViews(root));
  }

  private CameraBinding(View root, final Object[] bindings) {
    // Slot 0 is the root layout and slots 2 to 9 come from sViewsWithIds; slot 1 is mapped but not
    // passed on.
    super(root, (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (PreviewView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0 is the only flag used here; setting it makes hasPendingBindings return true until
        // the scheduled executeBindings runs.
        mDirtyFlags = 1L;
    }
        e();

}

// Collects the layout's views, indexed as in sViewsWithIds
private static Object[] mapViews(View v) {
  // Ten slots, one for each index 0 to 9 used by the constructor.
  Object[] bindings = new Object[10];
  System.arraycopy(mapBindings(null, v, bindings.length, null, sViewsWithIds), 0, bindings, 0, bindings.length);
  return bindings;
}

@Override
public final void executeBindings() {
  // Clearing the flags is the whole pass, since no variable or observable field is bound.
  synchronized(this) {
      mDirtyFlags = 0L;
  }

  return;
}

@Override
public final boolean hasPendingBindings() {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
    return false;
}

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarColor, 1);
    sViewsWithIds.put(R.id.viewFinder, 2);
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.txvTitleCamera, 4);
    sViewsWithIds.put(R.id.txvKeteranganCamera, 5);
    sViewsWithIds.put(R.id.close_button, 6);
    sViewsWithIds.put(R.id.flash_button, 7);
    sViewsWithIds.put(R.id.camera_capture_button, 8);
    sViewsWithIds.put(R.id.camera_flip_button, 9);
}
}
