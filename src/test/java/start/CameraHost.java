package start;

import android.net.Uri;

import androidx.camera.core.ImageCapture;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's camera, which isn't there under Robolectric (CameraX finds no camera to bind): a
 * capture the app asks for writes a 800x600 JPEG photo to the file the app named and reports it
 * saved on the app's executor, as CameraX does on a device. Use with
 * {@code @Config(shadows = CameraHost.class)}.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class CameraHost {

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) throws Exception {
        BufferedImage photo = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = photo.createGraphics();
        canvas.setColor(Color.LIGHT_GRAY);
        canvas.fillRect(100, 100, 600, 400);
        canvas.dispose();
        ImageIO.write(photo, "jpg", options.getFile());
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
    }
}
