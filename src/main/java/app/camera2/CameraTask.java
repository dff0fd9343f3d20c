package app.camera2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Trace;
import android.util.Log;

import androidx.camera.view.PreviewView;

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import cameraimpl.CameraOptions;
import cameraimpl.LensFacingFilter;
import cameraimpl.Releasable;
*/

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import config.ConfigSet;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import core.CameraRuntime;
import core.CameraSelector;
import core.CaptureBuilder;
import core.ConfigHolder;
import core.ConfigValue;
import core.PreviewBuilder;
import core.PreviewSurfaceProvider;
import core.PreviewUseCase;
*/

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

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import app.keys.CallbackQueue;
import app.keys.ProvidedSlot;
*/

import kotlin.jvm.internal.Intrinsics;

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import logging.Logger;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import preview.PreviewHolder;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import providers.FutureValue;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import surface.PreviewStateHolder;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import utils.CloseableUtils;
*/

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
        /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
        ProvidedSlot slot = (ProvidedSlot) target;
        FutureValue future = (FutureValue) argument;
        Object previous = slot.state;
        Object unset = ProvidedSlot.UNSET;
        if (previous == unset) {
            Logger logger;
            // The logger is detached in the same lock that stores the future, so it is handed off
            // exactly once.
            synchronized (slot) {
                logger = slot.logger;
                slot.logger = null;
                slot.state = future;
            }
            logger.getClass();
        } else {
            Errors.illegalState("provide() can be called only once.");
        }
        */
    }

    public CameraTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
                ConfigSet configSet = (ConfigSet) target;
                ConfigHolder holder = (ConfigHolder) argument;
                Set set = new HashSet<>();
                if (configSet != null) {
                    set.addAll(configSet.values);
                }
                ((ConfigValue) holder.config).getClass();
                */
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
                /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
                PreviewHolder holder = (PreviewHolder) target;
                PreviewSurfaceProvider surfaceProvider = (PreviewSurfaceProvider) argument;
                ((PreviewView) holder.view).k0.c(surfaceProvider);
                */
                return;
            }
            case 3: {
                /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
                PreviewStateHolder holder = (PreviewStateHolder) target;
                PreviewSurfaceProvider surfaceProvider = (PreviewSurfaceProvider) argument;
                PreviewSurfaceProvider current = holder.surfaceProvider;
                // The stored provider is cleared only if it is the one being released, so a newer
                // provider set in the meantime is kept.
                if (current != null && current == surfaceProvider) {
                    holder.surfaceProvider = null;
                    holder.surfaceFuture = null;
                }
                Releasable releasable = holder.releasable;
                // The releasable is released even when the providers differ, then nulled so it is
                // not released twice.
                if (releasable != null) {
                    releasable.release();
                    holder.releasable = null;
                }
                */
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
                /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
                CallbackQueue queue = (CallbackQueue) target;
                FutureValue future = (FutureValue) argument;
                // The null check and the add happen under the queue's lock, so they form one step
                // against other users of the same lock.
                synchronized (queue) {
                    // While values is null the future is parked in pending; otherwise its result
                    // is added at once.
                    if (queue.values == null) {
                        queue.pending.add(future);
                    } else {
                        queue.values.add(future.get());
                    }
                }
                */
                return;
            }
        }
    }
}
