package v4;

/**
 * Item-click target of a selection sheet: the kind names the screen (11 transfer selector, 12 home
 * screen, 15 prepaid selector) and selector is the view or fragment the picked item goes back to.
 */
public final class SheetItemAction {
    public final int kind;
    public final Object selector;

    public SheetItemAction(int kind, Object selector) {
        this.kind = kind;
        this.selector = selector;
    }
}
