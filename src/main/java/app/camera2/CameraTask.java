package app.camera2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Trace;
import android.util.Log;

import androidx.camera.view.PreviewView;

import cameraimpl.CameraOptions;
import cameraimpl.LensFacingFilter;
import cameraimpl.Releasable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import config.ConfigSet;

import core.CameraRuntime;
import core.CameraSelector;
import core.CaptureBuilder;
import core.ConfigHolder;
import core.ConfigValue;
import core.PreviewBuilder;
import core.PreviewSurfaceProvider;
import core.PreviewUseCase;

import app.databinding.BindingBase;

import errors.Errors;

import futures.ProviderFuture;

import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import app.keys.CallbackQueue;
import app.keys.ProvidedSlot;

import kotlinsupport.Intrinsics;

import logging.Logger;

import preview.PreviewHolder;

import providers.FutureValue;

import surface.PreviewStateHolder;

import utils.CloseableUtils;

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
    }

    public CameraTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                ConfigSet configSet = (ConfigSet) target;
                ConfigHolder holder = (ConfigHolder) argument;
                Set set = new HashSet<>();
                if (configSet != null) {
                    set.addAll(configSet.values);
                }
                ((ConfigValue) holder.config).getClass();
                return;
            }
            case 1: {
                CameraActivity activity = (CameraActivity) target;
                ProviderFuture future = (ProviderFuture) argument;
                // A null provider skips all binding and raises "Camera initialization failed."
                CameraProvider provider = (CameraProvider) future.get();
                activity.cameraProvider = provider;
                if (provider != null) {
                    PreviewUseCase preview = new PreviewBuilder(1).build();
                    BindingBase binding = activity.binding;
                    // The view binding must already be set when this task runs, or it throws.
                    if (binding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                    CaptureBuilder captureBuilder = new CaptureBuilder(1);
                    captureBuilder.options.insertOption(CameraOptions.MODE_OPTION, 0);
                    activity.imageCapture = captureBuilder.build();
                    CameraProvider currentProvider = activity.cameraProvider;
                    int hasCamera;
                    if (currentProvider != null) {
                        CameraSelector defaultSelector = CameraSelector.DEFAULT;
                        defaultSelector.getClass();
                        CameraProviderImpl providerImpl = currentProvider.providerImpl;
                        // The trace section ends in finally, so it closes even when select throws.
                        Trace.beginSection(CloseableUtils.traceLabel("CX:hasCamera"));
                        hasCamera = 0;
                        try {
                            CameraRuntime runtime = providerImpl.runtime;
                            runtime.getClass();
                            // An IllegalArgumentException here means the default selector matched
                            // no camera, so hasCamera stays 0.
                            defaultSelector.select(runtime.repository.getCameras());
                            hasCamera = 1;
                        } catch (IllegalArgumentException e) {
                        } finally {
                            Trace.endSection();
                        }
                    } else {
                        hasCamera = 0;
                    }
                    // A nonzero lens facing becomes 1 only when the default selector found a
                    // camera.
                    if (hasCamera != 0 && activity.lensFacing != 0) {
                        activity.lensFacing = 1;
                    }
                    LinkedHashSet set = new LinkedHashSet<>();
                    int lensFacing = activity.lensFacing;
                    android.support.v4.media.session.a_2.j("The specified lens facing is invalid.", lensFacing != -1);
                    set.add(new LensFacingFilter(lensFacing));
                    CameraSelector cameraSelector = new CameraSelector(set);
                    try {
                        // Earlier bindings are cleared first; if binding fails the error is only
                        // logged and activity.camera keeps its previous value.
                        provider.providerImpl.unbindAll();
                        activity.camera = provider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture);
                    } catch (Exception e) {
                        Log.e("CameraXBasic", "Use case binding failed", e);
                    }
                } else {
                    Errors.illegalState("Camera initialization failed.");
                }
                return;
            }
            case 2: {
                PreviewHolder holder = (PreviewHolder) target;
                PreviewSurfaceProvider surfaceProvider = (PreviewSurfaceProvider) argument;
                ((PreviewView) holder.view).k0.c(surfaceProvider);
                return;
            }
            case 3: {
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
                return;
            }
        }
    }
}
