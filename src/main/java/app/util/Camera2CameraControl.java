/*
 * Stores a camera control's current options and the state that the task classes use to push them
 * into the camera session: whether the control is active, whether an update is waiting, and the
 * completer waiting on that update. applyOptions copies the stored options into a caller's builder
 * while holding the lock.
 */
package app.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;

import java.util.concurrent.Executor;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.Set;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class Camera2CameraControl {

    public final Camera2CameraControlImpl camera;
    public final Executor executor;
    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer pendingCompleter;
    public boolean active = false;
    /**
     * Set when options change, and cleared only after a session update has been submitted.
     */
    public boolean needsUpdate = false;
    public Camera2ImplConfig.Builder currentOptions = new Camera2ImplConfig.Builder();

    public Camera2CameraControl(Camera2CameraControlImpl camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final void applyOptions(Camera2ImplConfig.Builder holder) {
        synchronized (this.lock) {
            Config current = this.currentOptions.getMutableConfig();
            Config.OptionPriority prio = Config.OptionPriority.ALWAYS_OVERRIDE;
            for (Config.Option opt : (Set<Config.Option<?>>) current.listOptions()) {
                Object value = current.retrieveOption(opt);
                MutableConfig target = holder.getMutableConfig();
                // ALWAYS_OVERRIDE makes the stored value replace whatever the holder already had
                // for the same option.
                target.insertOption(opt, prio, value);
            }
        }
    }
}
