/*
 * Abstract base adding no members of its own to CameraCapability.
 */
package app.camera2;

import core.CameraCapability;

public abstract class CameraComponent implements CameraCapability {
}
