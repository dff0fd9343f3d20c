/*
 * Carries a camera2 CameraCaptureSession.CaptureCallback inside a CameraX CameraCaptureCallback
 * subclass. The constructor throws NullPointerException with the message "captureCallback is null"
 * when given null.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder extends androidx.camera.core.impl.CameraCaptureCallback {

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackHolder(final CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            java.util.Objects.requireNonNull(captureCallback, "captureCallback is null");
            throw null;
        }
        this.captureCallback = captureCallback;
    }
}
