/*
 * Posts a DispatchTask carrying the camera, the completer and mode to the camera's executor, then
 * returns a label such as "enableTorch: true" built from the enabled flag.
 */
package app.camera;

public final class TorchEnableListener implements futures.FutureResolver {
    public final Camera2Impl camera;
    public final int mode;
    public final boolean enabled;

    public TorchEnableListener(final Camera2Impl camera, final int mode, final boolean enabled) {
        this.camera = camera;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public Object attachCompleter(futures.Completer completer) {
        camera.executor.execute(new tasks.DispatchTask(camera, completer, mode, 5));
        var msg = "enableTorch: " + enabled;
        return msg;
    }
}
