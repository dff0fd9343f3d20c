/*
 * Handles four camera controls of CameraActivity with one listener, chosen by variant: 0 finishes
 * the activity with a cancelled result, 1 toggles the torch, 2 takes a photo into the activity's
 * outputDirectory, and any other value switches between front and back lens and rebuilds every use
 * case. It works directly on the activity's fields, chiefly binding, keyRegistry (the bound
 * Camera), cameraProvider, imageCapture and facingMode, so those must be set before the matching
 * button is used. The static CameraActivity.defaultMode is shared state: the torch toggle flips it
 * and the lens switch hands it to ImageCapture as its flash mode.
 */
package app.ui.click;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import analysis.AnalysisListener;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import app.databinding.CameraBindingBase;
import callback.CameraCallback;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CameraControlClick implements View.OnClickListener {
    // Selects which camera control this click handler serves.
    public final int variant;
    /**
     * Activity whose fields each branch reads and replaces; the listener keeps no camera state of
     * its own.
     */
    public final CameraActivity activity;

    public CameraControlClick(CameraActivity cameraActivity, int i) {
        this.variant = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CameraActivity cameraActivity = this.activity;
                String[] requiredPermissions = CameraActivity.REQUIRED_PERMISSIONS;
                // 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result.
                cameraActivity.setResult(0);
                cameraActivity.finish();
                return;
            case 1:
                CameraActivity cameraActivity2 = this.activity;
                Camera camera = cameraActivity2.keyRegistry;
                // Throws NullPointerException if no camera has been bound yet, so this button must
                // not be used before the first bind.
                Intrinsics.checkNotNull(camera);
                CameraInfo cameraInfo = camera.getCameraInfo();
                // Without a flash unit the click does nothing at all.
                if (cameraInfo.hasFlashUnit()) {
                    // defaultMode uses ImageCapture's flash constants: 1 (ON) means the torch is
                    // lit, so the code at the end of this block turns it off; 2 (OFF) turns it on;
                    // any other value, such as 0 (AUTO), leaves everything unchanged.
                    if (CameraActivity.defaultMode != 1) {
                        int i = CameraActivity.defaultMode;
                        if (i == 2) {
                            CameraActivity.defaultMode = 1;
                            Camera camera2 = cameraActivity2.keyRegistry;
                            if (camera2 != null) {
                                CameraControl cameraControl = camera2.getCameraControl();
                                if (cameraControl != null) {
                                    cameraControl.enableTorch(true);
                                }
                            }
                            CameraBindingBase binding = cameraActivity2.binding;
                            if (binding != null) {
                                // The icon shows what the next tap will do, so a lit torch gets
                                // the "off" image and vice versa.
                                binding.flashButton.setImageResource(R.drawable.ic_baseline_flashlight_off_24);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    CameraActivity.defaultMode = 2;
                    Camera camera3 = cameraActivity2.keyRegistry;
                    if (camera3 != null) {
                        CameraControl cameraControl2 = camera3.getCameraControl();
                        if (cameraControl2 != null) {
                            cameraControl2.enableTorch(false);
                        }
                    }
                    CameraBindingBase binding2 = cameraActivity2.binding;
                    if (binding2 != null) {
                        binding2.flashButton.setImageResource(R.drawable.ic_baseline_flashlight_on_24);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                CameraActivity cameraActivity3 = this.activity;
                CameraBindingBase binding3 = cameraActivity3.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is shown and the capture button is disabled before takePicture starts,
                // so a second tap cannot start another capture.
                binding3.progress.setVisibility(0);
                CameraBindingBase binding4 = cameraActivity3.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.captureButton.setEnabled(false);
                ImageCapture imageCapture = cameraActivity3.imageCapture;
                if (imageCapture != null) {
                    File file = cameraActivity3.outputDirectory;
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // Locale.US keeps the timestamp in ASCII digits whatever the device language;
                    // the file is named photoType with commas removed, an underscore, the
                    // timestamp and .jpg, so photoType "a,b" gives a name beginning "ab_".
                    SimpleDateFormat filenameFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
                    String photoType = StringsKt.replace(cameraActivity3.photoType, ",", "", false);
                    String format = filenameFormatter.format(Long.valueOf(System.currentTimeMillis()));
                    File photoFile = new java.io.File(file, photoType + "_" + format + ".jpg");
                    ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
                    // The capture result is delivered on the main thread through this executor.
                    Executor mainExecutor = ContextCompat.getMainExecutor(cameraActivity3);
                    CameraCallback callback = new CameraCallback(24, cameraActivity3, photoFile);
                    imageCapture.takePicture(options, mainExecutor, callback);
                    return;
                }
                return;
            default:
                CameraActivity cameraActivity4 = this.activity;
                // facingMode flips first and the selector below then reads it, alternating between
                // CameraX lens constants 0 (front) and 1 (back).
                cameraActivity4.facingMode = cameraActivity4.facingMode == 0 ? 1 : 0;
                DisplayMetrics metrics = new DisplayMetrics();
                CameraBindingBase binding5 = cameraActivity4.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.viewFinder.getDisplay().getRealMetrics(metrics);
                Log.d("CameraXBasic", "Screen metrics: " + metrics.widthPixels + " x " + metrics.heightPixels);
                // Long side over short side, so the ratio is the same in portrait and landscape;
                // for a 1080 x 2340 screen it is about 2.17, which is 0.39 from 16:9 and 0.83 from
                // 4:3, so aspectRatio becomes 1. A tie goes to 4:3.
                double max = ((double) Math.max(metrics.widthPixels, metrics.heightPixels)) / ((double) Math.min(metrics.widthPixels, metrics.heightPixels));
                // 0 for 4:3, 1 for 16:9, whichever is closer to the screen ratio.
                int aspectRatio = Math.abs(max - 1.3333333333333333d) <= Math.abs(max - 1.7777777777777777d) ? 0 : 1;
                Log.d("CameraXBasic", "Preview aspect ratio: " + aspectRatio);
                CameraBindingBase binding6 = cameraActivity4.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int rotation = binding6.viewFinder.getDisplay().getRotation();
                ProcessCameraProvider cameraProvider = cameraActivity4.cameraProvider;
                if (cameraProvider == null) {
                    throw new IllegalStateException("Camera initialization failed.");
                }
                // If the device has no camera facing that way, bindToLifecycle below throws and
                // the catch reports it.
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraActivity4.facingMode).build();
                cameraActivity4.preview = new Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                // New use cases are built on every switch so each picks up the current rotation,
                // aspect ratio and flash mode; capture mode 0 favours image quality over latency.
                cameraActivity4.imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(0)
                        .setTargetAspectRatio(aspectRatio)
                        .setTargetRotation(rotation)
                        .setFlashMode(CameraActivity.defaultMode)
                        .build();
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                ExecutorService cameraExecutor = cameraActivity4.cameraExecutor;
                if (cameraExecutor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                    throw null;
                }
                // Analysis frames run on the activity's cameraExecutor, with a fresh analyzer on
                // every rebind.
                imageAnalysis.setAnalyzer(cameraExecutor, new CameraCallback(new AnalysisListener(25)));
                cameraActivity4.imageAnalysis = imageAnalysis;
                // Releases every use case bound earlier, including those on the previous lens,
                // before the new set is bound to this activity's lifecycle.
                cameraProvider.unbindAll();
                try {
                    // The returned Camera replaces keyRegistry, so the torch toggle then acts on
                    // the newly selected lens.
                    Camera boundCamera = cameraActivity4.keyRegistry = cameraProvider.bindToLifecycle(cameraActivity4, cameraSelector, cameraActivity4.preview, cameraActivity4.imageCapture, cameraActivity4.imageAnalysis);
                    CameraBindingBase binding7 = cameraActivity4.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView flashButton = binding7.flashButton;
                    CameraInfo boundCameraInfo = boundCamera.getCameraInfo();
                    // 8 is View.GONE and 0 is View.VISIBLE: the flash button is hidden when the
                    // new camera reports no flash unit.
                    flashButton.setVisibility(boundCameraInfo == null || !boundCameraInfo.hasFlashUnit() ? 8 : 0);
                    Preview preview = cameraActivity4.preview;
                    if (preview != null) {
                        CameraBindingBase binding8 = cameraActivity4.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Attaching the surface after binding sends the new camera's preview
                        // frames to viewFinder.
                        preview.setSurfaceProvider(binding8.viewFinder.getSurfaceProvider());
                    }
                } catch (Exception e) {
                    // Exceptions raised inside this block are reported through showError instead
                    // of propagating out of the click.
                    cameraActivity4.showError("Use case binding failed: " + e.getMessage());
                }
                return;
        }
    }
}
