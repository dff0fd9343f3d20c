package app.util;

import androidx.camera.camera2.interop.Camera2CaptureRequestConfigurator;
import androidx.camera.core.impl.Config;

public abstract class CaptureRequestConfigs {

    /**
     * A single shared key, so every read and write uses the same Option.
     */
    public static final Config.Option CAPTURE_REQUEST_CONFIGURATOR =
            Config.Option.create(
                    "camerax.core.appConfig.captureRequestConfigurator",
                    Camera2CaptureRequestConfigurator.class, null);
}
