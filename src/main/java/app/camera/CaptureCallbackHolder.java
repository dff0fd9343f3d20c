package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder extends pipeline.CaptureCallbackBase {

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackHolder(final CameraCaptureSession.CaptureCallback captureCallback) {
        // A null callback is rejected at construction, so captureCallback is never null
        // afterwards.
        if (captureCallback == null) {
            com.google.gson.internal.c_2.h("captureCallback is null");
            throw null;
        }
        this.captureCallback = captureCallback;
    }
}
