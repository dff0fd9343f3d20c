/*
 * Runs one of three state changes on target, chosen by kind. Kind 0 toggles a
 * Camera2CameraControl's active flag. Activating the control submits a waiting session update, and
 * deactivating it fails any waiting completer. Kind 1 hands the flag to
 * CameraInstance.applyEnabled. Any other kind sets a CameraController's resumed flag and may stop
 * its preview.
 */
package app.util;

import com.journeyapps.barcodescanner.camera.CameraInstance;

import concurrent.CallbackFuture;
import concurrent.CompleterBuilder;
import concurrent.NoOpTracker;

import core.CameraStateException;

import tasks.ExecutorTask;

import futures.FutureUtils;

import camera.CameraController;
import camera.CameraImpl;
import app.camera.MessageBuilder;

public final class CameraStateTask implements Runnable {

    public final int kind;
    public final Object target;   // Camera2CameraControl, CameraInstance or CameraController
    public final boolean enabled;

    public CameraStateTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: { // sets the control's active state
                Camera2CameraControl ctrl = (Camera2CameraControl) target;
                boolean newActive = this.enabled;
                // Nothing happens when the flag already matches, so a repeated call neither
                // resubmits an update nor fails the completer.
                if (ctrl.active != newActive) {
                    ctrl.active = newActive;
                    if (newActive) {
                        // An update is submitted only if options changed while the control was
                        // inactive.
                        if (ctrl.needsUpdate) {
                            CameraImpl cam = ctrl.camera;
                            cam.getClass();
                            CompleterBuilder builder = new CompleterBuilder();
                            builder.cancellationFuture = new NoOpTracker();
                            CallbackFuture listener = new CallbackFuture(builder);
                            builder.future = listener;
                            builder.tag = MessageBuilder.class;
                            try {
                                // The tag is renamed only if execute returns normally; a thrown
                                // exception fails the future instead, and the listener below still
                                // runs.
                                cam.executor.execute(new ExecutorTask(21, cam, builder));
                                builder.tag = "updateSessionConfigAsync";
                            } catch (Exception e) {
                                listener.setException(e);
                            }
                            // Once the update finishes, successfully or not, DispatchTask kind 0
                            // completes the pending completer with null on the control's executor.
                            FutureUtils.nonCancellationPropagating(listener).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                            ctrl.needsUpdate = false;
                        }
                    } else {
                        CameraStateException e = new CameraStateException(
                                "The camera control has became inactive.", 0);
                        // The earlier caller gets the exception, and the field is cleared so the
                        // completer is not completed twice.
                        if (ctrl.pendingCompleter != null) {
                            ctrl.pendingCompleter.setException(e);
                            ctrl.pendingCompleter = null;
                        }
                    }
                }
                return;
            }

            case 1: {
                CameraInstance cam = (CameraInstance) target;
                boolean preview = this.enabled;
                CameraInstance.applyEnabled(cam, preview);
                return;
            }

            default: { // sets the controller's resumed flag
                CameraController ctrl = (CameraController) target;
                boolean resumed = this.enabled;
                ctrl.resumed = resumed;
                // The preview is stopped only when resuming in state 4 or 5; any other state just
                // records the flag.
                if (resumed && (ctrl.state == 4 || ctrl.state == 5)) {
                    ctrl.stopPreview(false);
                }
                return;
            }
        }
    }
}
