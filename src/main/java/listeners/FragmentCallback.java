/*
 * Plain holder pairing a kind with the object its callback acts on; target and component always
 * hold the same reference, set once in the constructor.
 */
package listeners;

/**
 * Callback target kept on a sheet, picked by kind. Kind 7: the permission sheet of
 * VerifyRequestFragment; its confirm button (ClickHandler kind 5) reads the fragment from target
 * to launch the camera.
 */
public final class FragmentCallback {
    public final int kind;
    public final Object target;
    /** The same object as target, under the name some callers read. */
    public final Object component;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.component = target;
    }
}
