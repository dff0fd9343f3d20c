/*
 * Plain holder of a kind and one object stored twice, as view and as target; the constructor sets
 * both from the same argument, so they never differ.
 */
package callbacks;

/**
 * Callback kept on a transaction sheet's methodAdapter, picked by kind. Kind 3: the withdraw sheet
 * of DownlineWithdrawFragment; its confirm button (app.sheet.ActionClickListener kind 1) reads the
 * fragment from view to send the withdraw request.
 */
public final class SheetCallback {
    public final int kind;
    public final Object view;
    /** The same object as view. */
    public final Object target;

    public SheetCallback(int kind, Object view) {
        this.kind = kind;
        this.view = view;
        this.target = view;
    }
}
