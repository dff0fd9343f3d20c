package app.util;

import concurrent.CompleterBuilder;

import config.Config;
import config.MutableOptions;
import config.Option;
import config.OptionPriority;

import executors.CameraExecutor;

import options.OptionsHolder;

import java.util.Set;

import camera.CameraImpl;

/**
 * Holds state shared by the tasks in this package. At most one caller waits in pendingCompleter,
 * and it is completed either by the update finishing or by failure.
 */
public final class Camera2CameraControl {

    public final CameraImpl camera;
    public final CameraExecutor executor;
    public final Object lock = new Object();
    public CompleterBuilder pendingCompleter;
    public boolean active = false;
    public boolean needsUpdate = false;
    public OptionsHolder currentOptions = new OptionsHolder(0);

    public Camera2CameraControl(CameraImpl camera, CameraExecutor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /**
     * Copies every current option into holder.options with ALWAYS_OVERRIDE, so these values
     * replace any entry for the same option. Options only holder already has are kept. The lock
     * keeps the read of currentOptions consistent.
     */
    public final void applyOptions(OptionsHolder holder) {
        synchronized (this.lock) {
            Config current = (MutableOptions) this.currentOptions.options;
            OptionPriority prio = OptionPriority.ALWAYS_OVERRIDE;
            for (Option opt : (Set<Option>) current.getKeys()) {
                Object value = current.getValue(opt);
                MutableOptions target = (MutableOptions) holder.options;
                target.insertOption(opt, prio, value);
            }
        }
    }
}
