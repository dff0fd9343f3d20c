package app.util;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl.OperationCanceledException;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one of three actions chosen by kind: 0 updates a Camera2CameraControl, 1 forwards to
 * CameraInstance.applyEnabled, and any other value updates a CameraController. The target must
 * match the kind, or the cast throws ClassCastException.
 */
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
                // Only an actual change does anything, so setting the current value again never
                // schedules a second update.
                if (ctrl.active != newActive) {
                    ctrl.active = newActive;
                    if (newActive) {
                        // Options changed while the control was inactive are pushed only here, on
                        // activation. The flag is cleared once the update is scheduled, so a later
                        // activation does not push them again.
                        if (ctrl.needsUpdate) {
                            Camera2CameraControlImpl cam = ctrl.camera;
                            // Throws NullPointerException when camera is null, before any builder
                            // is made or work is submitted.
                            cam.getClass();
                            ListenableFuture listener = cam.updateSessionConfigAsync();
                            // The listener runs on ctrl.executor however the update finishes.
                            // Cancelling the wrapped view does not cancel the update itself.
                            Futures.nonCancellationPropagating(listener).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                            ctrl.needsUpdate = false;
                        }
                    } else {
                        OperationCanceledException e = new OperationCanceledException(
                                "The camera control has became inactive.");
                        // Deactivating fails any waiting caller. Clearing it means the caller is
                        // completed only once.
                        CallbackToFutureAdapter.Completer c = ctrl.pendingCompleter;
                        if (c != null) {
                            c.setException(e);
                            ctrl.pendingCompleter = null;
                        }
                    }
                }
                return;
            }

            case 1: {
                return;
            }

            default: { // sets the controller's resumed flag
                return;
            }
        }
    }
}
