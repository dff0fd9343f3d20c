/*
 * Serves two CameraX roles through one class. As an image-saved callback, first must be the
 * CameraActivity and second the output file. On success it launches a coroutine in the activity's
 * lifecycle scope that runs ApiRequestLambda kind 5 with both; on failure it logs the error and
 * shows it on the activity. As an analyzer, built from a listener, first holds that listener and
 * receives each frame's mean luminance. Each role reads first as a different type, so an instance
 * serves only the role it was built for.
 */
package callback;

import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.LifecycleOwnerKt;

import app.request.ApiRequestLambda;

import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * CameraX callbacks of the camera screen. Kind 24 receives the saved photo (first is the
 * CameraActivity, second the photo file); the one-argument form analyses preview frames and hands
 * each frame's average luminosity to the listener.
 */
public final class CameraCallback implements ImageCapture.OnImageSavedCallback, ImageAnalysis.Analyzer {
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 with the listener in first; second stays null because analyze never reads it.
     */
    public CameraCallback(Function1 listener) {
        this(0, listener, null);
    }

    /**
     * The saved file is compressed and returned to the caller of the camera screen (ApiRequestLambda
     * kind 5), in the activity's lifecycle scope.
     */
    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        CameraActivity activity = (CameraActivity) this.first;
        File photoFile = (File) this.second;
        // The lifecycle scope cancels the job when the activity is destroyed, so the follow-up
        // work does not outlive the screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ApiRequestLambda(activity, photoFile, 5).invoke(scope, (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Log.e("CameraXBasic", "Photo capture failed: " + exception.getMessage(), exception);
        ((CameraActivity) this.first).showError("Photo capture failed: " + exception.getMessage());
    }

    /**
     * Averages the luminance plane of the frame, passes it to the listener and closes the frame.
     */
    @Override
    public void analyze(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // Rewinding makes the whole plane be read from position zero, even if something read it
        // before.
        buffer.rewind();
        int count = buffer.remaining();
        long sum = 0;
        while (buffer.hasRemaining()) {
            // Masking with 0xFF turns the signed byte into 0 to 255; without it a bright pixel of
            // 200 would count as -56.
            sum += buffer.get() & 0xFF;
        }
        // For example, bytes 10, 20 and 30 give 20.0; an empty buffer gives 0.0 instead of
        // dividing by zero.
        double luma = count == 0 ? 0.0 : (double) sum / count;
        ((Function1) this.first).invoke(luma);
        // The frame must be closed, because CameraX delivers no further frames to the analyzer
        // until it is.
        image.close();
    }
}
