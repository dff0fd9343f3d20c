/*
 * Checks each capture result against the camera's wanted torch state and resolves
 * camera.torchCompleter, which the camera and this listener share, once the two agree.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashStateListener implements ChallengeObserver {
    public final Camera2Impl camera;

    public FlashStateListener(final Camera2Impl camera) {
        this.camera = camera;
    }

    @Override
    public boolean onCaptureResult(final TotalCaptureResult result) {
        boolean torchOn = false;

        // completes the pending torch request once the request's flash mode matches the wanted state
        if (camera.torchCompleter != null) {
            final Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
            if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                torchOn = true;
            }

            // For example, if torchEnabled is true but the request has no flash mode, torchOn
            // stays false and the completer waits for a later result.
            if (torchOn != camera.torchEnabled) {
                return false;
            }

            camera.torchCompleter.set(null);
            camera.torchCompleter = null;
        }
        // Returns false on every path, whether or not the completer was resolved.
        return false;
    }
}
