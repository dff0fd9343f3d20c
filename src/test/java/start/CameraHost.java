/*
 * Robolectric shadows that give the app a camera. The outer class replaces
 * ImageCapture.takePicture by writing a drawn JPEG and reporting it saved. Lens presents one back
 * camera whose preview frames carry a QR code the test holds up. Display hands a TextureView a
 * SurfaceTexture once it has a size. Lens's held text is static state shared between the test
 * thread and the thread that asks for preview frames; each test picks the shadows it needs through
 * @Config.
 */
package start;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.view.TextureView;

import androidx.camera.core.ImageCapture;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextureView;

/**
 * The device's camera, which isn't there under Robolectric (CameraX finds no camera to bind): a
 * capture the app asks for writes a 800x600 JPEG photo to the file the app named and reports it
 * saved on the app's executor, as CameraX does on a device. Use with
 * {@code @Config(shadows = CameraHost.class)}.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class CameraHost {

    /**
     * The file is written on the caller's thread before anything is queued; only the success
     * callback goes to the app's executor. A failed write throws out of takePicture, and onError
     * is never called.
     */
    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) throws Exception {
        // 800x600 RGB, black everywhere except a light grey 600x400 rectangle inset 100 px on
        // every side.
        BufferedImage photo = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = photo.createGraphics();
        canvas.setColor(Color.LIGHT_GRAY);
        canvas.fillRect(100, 100, 600, 400);
        canvas.dispose();
        // Needs options built on a file; getFile() gives null for options built on a MediaStore or
        // stream target.
        ImageIO.write(photo, "jpg", options.getFile());
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
    }

    /**
     * The scanner's camera (zxing-android-embedded drives android.hardware.Camera): the device's
     * back camera on Robolectric's, whose every preview frame, a frame's time after the scanner asks,
     * shows what is held up to it: a QR code in the middle of a white page, or the page alone.
     * Use with {@code @Config(shadows = {CameraHost.Lens.class, CameraHost.Display.class})}.
     */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        /**
         * volatile because hold writes it on the test thread while frames may be built on another.
         */
        private static volatile String held;

        /** Holds a QR code of text up to the camera (null: nothing). */
        public static void hold(String text) {
            held = text;
        }

        @Implementation
        protected static int getNumberOfCameras() {
            // The back camera is added at id 0 only while none exists, so repeated calls don't add
            // it twice.
            if (ShadowCamera.getNumberOfCameras() == 0) {
                Camera.CameraInfo back = new Camera.CameraInfo();
                back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
                back.orientation = 90;
                addCameraInfo(0, back);
            }
            return ShadowCamera.getNumberOfCameras();
        }

        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            // The base shadow keeps the callback; invokePreviewCallback then delivers one frame on
            // the calling thread after a 33 ms sleep, about one frame at 30 fps.
            super.setOneShotPreviewCallback(callback);
            try {
                Thread.sleep(33);
                // Sized from the current preview size in the parameters, so the frame always
                // matches what the scanner decodes.
                invokePreviewCallback(frame(getParameters().getPreviewSize(), held));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** An NV21 frame of the camera's preview size: white, with a QR code of text in the middle. */
        private static byte[] frame(Camera.Size size, String text) throws Exception {
            // NV21 is width*height luma bytes followed by width*height/2 interleaved chroma bytes;
            // for 640x480 that is 460800 bytes. The 0xFF fill makes the luma white, and the chroma
            // bytes stay 0xFF too.
            byte[] frame = new byte[size.width * size.height * 3 / 2];
            java.util.Arrays.fill(frame, (byte) 0xFF);
            if (text != null) {
                // The code is a square half the shorter side: 240 px for 640x480.
                int side = Math.min(size.width, size.height) / 2;
                BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
                for (int y = 0; y < side; y++) {
                    for (int x = 0; x < side; x++) {
                        if (code.get(x, y)) {
                            // Only luma bytes are written: dark modules become 0, centred by
                            // offsets (640-240)/2=200 across and (480-240)/2=120 down.
                            frame[((size.height - side) / 2 + y) * size.width + (size.width - side) / 2 + x] = 0;
                        }
                    }
                }
            }
            return frame;
        }
    }

    /**
     * The display, which gives a TextureView its surface at its first frame drawn in hardware (none
     * under Robolectric): here once the view is laid out with a size, telling its listener as the
     * display does.
     */
    @Implements(TextureView.class)
    public static class Display extends ShadowTextureView {
        /**
         * The TextureView this shadow belongs to, read for its listener and surface.
         */
        @RealObject
        private TextureView view;

        @Implementation
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            // Once a surface exists, later size changes only report the new size.
            if (view.getSurfaceTexture() != null) {
                if (listener != null) {
                    listener.onSurfaceTextureSizeChanged(view.getSurfaceTexture(), width, height);
                }
            } else if (width > 0 && height > 0) {
                // The first nonzero size creates the surface and announces it as available; a 0x0
                // layout does nothing, so a later real size still creates it.
                view.setSurfaceTexture(new SurfaceTexture(false));
                if (listener != null) {
                    listener.onSurfaceTextureAvailable(view.getSurfaceTexture(), width, height);
                }
            }
        }
    }
}
