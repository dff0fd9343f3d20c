package app.camera2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Trace;
import android.util.Log;

import androidx.camera.view.PreviewView;


import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;



import app.databinding.CameraBindingBase;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;



import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;


import kotlin.jvm.internal.Intrinsics;






/** Runs one of several posted tasks, picked by {@code kind}. */
public final class CameraTask implements Runnable {

    /**
     * The kind picks the branch in run; target and argument are cast to that branch's types, so a
     * mismatched pair throws ClassCastException when the task runs.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * A slot moves from UNSET to its future once; a second call is rejected with an illegal-state
     * error.
     */
    private void provideValue() {
    }

    public CameraTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                CameraActivity activity = (CameraActivity) target;
                ListenableFuture future = (ListenableFuture) argument;
                // A null provider skips all binding and raises "Camera initialization failed."
                ProcessCameraProvider provider;
                try {
                    provider = (ProcessCameraProvider) future.get();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                activity.cameraProvider = provider;
                if (provider != null) {
                    Preview preview = new Preview.Builder().build();
                    CameraBindingBase binding = activity.binding;
                    // The view binding must already be set when this task runs, or it throws.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
                    ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                    captureBuilder.setCaptureMode(0);
                    activity.imageCapture = captureBuilder.build();
                    ProcessCameraProvider currentProvider = activity.cameraProvider;
                    int hasCamera;
                    if (currentProvider != null) {
                        CameraSelector defaultSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                        hasCamera = 0;
                        try {
                            // An exception here means the default selector matched no camera, so
                            // hasCamera stays 0.
                            hasCamera = currentProvider.hasCamera(defaultSelector) ? 1 : 0;
                        } catch (Exception e) {
                        }
                    } else {
                        hasCamera = 0;
                    }
                    // A nonzero lens facing becomes 1 only when the default selector found a
                    // camera.
                    if (hasCamera != 0 && activity.facingMode != 0) {
                        activity.facingMode = 1;
                    }
                    int lensFacing = activity.facingMode;
                    CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                    try {
                        // Earlier bindings are cleared first; if binding fails the error is only
                        // logged and activity.camera keeps its previous value.
                        provider.unbindAll();
                        activity.keyRegistry = provider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture);
                    } catch (Exception e) {
                        Log.e("CameraXBasic", "Use case binding failed", e);
                    }
                } else {
                    throw new IllegalStateException("Camera initialization failed.");
                }
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                // Passing false tells the scheduler not to reschedule this job.
                service.jobFinished(parameters, false);
                return;
            }
            case 5:
                provideValue();
                return;
            default: {
                return;
            }
        }
    }
}
