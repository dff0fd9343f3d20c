/*
 * Forwards lifecycle events of an owner to a CameraController: start, then stop, then release on
 * destroy, each passing the owner that fired the event.
 */
package app.camera2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class CameraLifecycleObserver implements LifecycleObserver {

    public final LifecycleOwner lifecycleOwner;
    public final CameraController controller;

    public CameraLifecycleObserver(LifecycleOwner lifecycleOwner, CameraController controller) {
        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;
    }

    /**
     * These annotated methods run only after this observer is added to a Lifecycle; they use the
     * event's owner argument, not the stored field.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        controller.start(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        controller.stop(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        controller.release(owner);
    }
}
