/*
 * Holds one shared config option keyed to CaptureRequestConfigurator, used to find that entry.
 */
package app.util;

import config.Option;

public abstract class CaptureRequestConfigs {

    public static final Option CAPTURE_REQUEST_CONFIGURATOR =
            new Option(
                    "camerax.core.appConfig.captureRequestConfigurator",
                    CaptureRequestConfigurator.class, null);
}
