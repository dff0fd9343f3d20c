package app.util;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl.OperationCanceledException;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both values of kind run the same steps.
 */
public final class OptionsUpdateTask implements Runnable {

    public final int kind;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public OptionsUpdateTask(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Camera2CameraControl ctrl = this.control;
            // Marks the options as unsent first. If the control is inactive, they are pushed when
            // it next becomes active.
            ctrl.needsUpdate = true;
            OperationCanceledException e = new OperationCanceledException(
                    "Camera2CameraControl was updated with new options.");
            // At most one caller waits at a time. The older one is failed before it is replaced,
            // so no completer is left hanging.
            CallbackToFutureAdapter.Completer prev = ctrl.pendingCompleter;
            if (prev != null) {
                prev.setException(e);
                ctrl.pendingCompleter = null;
            }
            // This completer is completed with null after the update finishes, or failed by
            // deactivation or by a newer update.
            ctrl.pendingCompleter = completer;
            if (ctrl.active) {
                Camera2CameraControlImpl cam = ctrl.camera;
                cam.getClass();
                ListenableFuture f = cam.updateSessionConfigAsync();
                // Runs the completion on ctrl.executor whether the update succeeded or failed.
                Futures.nonCancellationPropagating(f).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                // Cleared only because an update is already scheduled. An inactive control keeps
                // the flag set.
                ctrl.needsUpdate = false;
            }
        } else {
            Camera2CameraControl ctrl = this.control;
            // Same steps as the branch above.
            ctrl.needsUpdate = true;
            OperationCanceledException e = new OperationCanceledException(
                    "Camera2CameraControl was updated with new options.");
            CallbackToFutureAdapter.Completer prev = ctrl.pendingCompleter;
            if (prev != null) {
                prev.setException(e);
                ctrl.pendingCompleter = null;
            }
            ctrl.pendingCompleter = completer;
            if (ctrl.active) {
                Camera2CameraControlImpl cam = ctrl.camera;
                cam.getClass();
                ListenableFuture f = cam.updateSessionConfigAsync();
                Futures.nonCancellationPropagating(f).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                ctrl.needsUpdate = false;
            }
        }
    }
}
