/*
 * Records a new options request on a Camera2CameraControl and, when the control is active, submits
 * a session update whose completion completes that request. Both kind branches run the same steps.
 * The control is marked as needing an update, and any earlier completer is failed and replaced by
 * this one. If the control is active, the update is submitted to the camera's executor and
 * needsUpdate is cleared. If it is inactive, CameraStateTask kind 0 submits the update later, on
 * activation.
 */
package app.util;

import core.CameraStateException;

import concurrent.CallbackFuture;
import concurrent.CompleterBuilder;
import concurrent.NoOpTracker;

import tasks.ExecutorTask;

import futures.FutureUtils;

import camera.CameraImpl;
import app.camera.MessageBuilder;

public final class OptionsUpdateTask implements Runnable {

    public final int kind;
    public final Camera2CameraControl control;
    public final CompleterBuilder completer;

    public OptionsUpdateTask(Camera2CameraControl control, CompleterBuilder completer, int kind) {
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Camera2CameraControl ctrl = this.control;
            // Set first so that, if the control is inactive, a later activation knows an update is
            // owed.
            ctrl.needsUpdate = true;
            CameraStateException e = new CameraStateException(
                    "Camera2CameraControl was updated with new options.", 0);
            CompleterBuilder prev = ctrl.pendingCompleter;
            if (prev != null) {
                // Only one request waits at a time, so the earlier caller learns its request was
                // superseded before the new completer takes its place.
                prev.setException(e);
                ctrl.pendingCompleter = null;
            }
            ctrl.pendingCompleter = completer;
            if (ctrl.active) {
                CameraImpl cam = ctrl.camera;
                cam.getClass();
                CompleterBuilder b = new CompleterBuilder();
                b.cancellationFuture = new NoOpTracker();
                CallbackFuture f = new CallbackFuture(b);
                b.future = f;
                b.tag = MessageBuilder.class;
                try {
                    cam.executor.execute(new ExecutorTask(21, cam, b));
                    // Reached only when execute did not throw; a rejected submission fails the
                    // future, which still triggers the listener.
                    b.tag = "updateSessionConfigAsync";
                } catch (Exception err) {
                    f.setException(err);
                }
                FutureUtils.nonCancellationPropagating(f).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                // Cleared only after submission, so while the control is inactive the flag stays
                // set for CameraStateTask.
                ctrl.needsUpdate = false;
            }
        } else {
            Camera2CameraControl ctrl = this.control;
            ctrl.needsUpdate = true;
            CameraStateException e = new CameraStateException(
                    "Camera2CameraControl was updated with new options.", 0);
            CompleterBuilder prev = ctrl.pendingCompleter;
            if (prev != null) {
                prev.setException(e);
                ctrl.pendingCompleter = null;
            }
            ctrl.pendingCompleter = completer;
            if (ctrl.active) {
                CameraImpl cam = ctrl.camera;
                cam.getClass();
                CompleterBuilder b = new CompleterBuilder();
                b.cancellationFuture = new NoOpTracker();
                CallbackFuture f = new CallbackFuture(b);
                b.future = f;
                b.tag = MessageBuilder.class;
                try {
                    cam.executor.execute(new ExecutorTask(21, cam, b));
                    b.tag = "updateSessionConfigAsync";
                } catch (Exception err) {
                    f.setException(err);
                }
                FutureUtils.nonCancellationPropagating(f).addListener(new DispatchTask(0, ctrl), ctrl.executor);
                ctrl.needsUpdate = false;
            }
        }
    }
}
