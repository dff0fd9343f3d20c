/*
 * Abstract data-binding base that stores the nine views of the camera layout in final fields, so
 * subclasses and callers reach them by name. Its constructor passes a null binding component and a
 * local field count of zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the camera layout (activity_camera). Like the other binding bases here it
 * extends the data-binding base class; CameraBinding supplies the views and the dirty-flag
 * handling.
 */
public abstract class CameraBindingBase extends androidx.databinding.ViewDataBinding {
  public static final int NO_VALUE = 0;

  public final ImageView captureButton;

  public final ImageView flipButton;

  public final ImageView closeButton;

  public final ImageView flashButton;

  public final ConstraintLayout rootLayout;

  public final LottieAnimationView progress;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * CameraX PreviewView, the surface on which the camera preview is drawn.
   */
  public final PreviewView viewFinder;

  public CameraBindingBase(View _root,
      ImageView captureButton, ImageView flipButton, ImageView closeButton, ImageView flashButton,
      ConstraintLayout rootLayout, LottieAnimationView progress, TextView descriptionText,
      TextView titleText, PreviewView viewFinder) {
    // A null component and zero local fields mean this base registers no observable fields, so
    // nothing at this level is watched for changes.
    super((Object) null, _root, 0);
    this.captureButton = captureButton;
    this.flipButton = flipButton;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.rootLayout = rootLayout;
    this.progress = progress;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.viewFinder = viewFinder;
  }
}
