/*
 * fragment is stored untyped and final, so readers cast it to their screen's class.
 */
package v4;

/**
 * Context of a transaction sheet opened from a purchase screen; fragment is that screen.
 */
public class PurchaseHolder {
    public final Object fragment;

    public PurchaseHolder(Object fragment) {
        this.fragment = fragment;
    }
}
