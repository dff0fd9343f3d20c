/*
 * run returns at once for every kind, 15 included, because the switch holds only a default branch.
 * kind and target are final and are set once in the constructor.
 */
package tasks;

/**
 * Runnable group picked by kind. Kind 15 is posted on CameraActivity's view finder 500 ms after
 * onCreate; the body of that case was not recovered from the shrunk build, so it changes nothing.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                return;
        }
    }
}
