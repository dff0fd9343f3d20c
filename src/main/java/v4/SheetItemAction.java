package v4;

import app.sheet.OperatorPickListener;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;

/**
 * Item-click target of a selection sheet: the kind names the screen (11 transfer selector, 12 home
 * screen, 15 prepaid selector) and selector is the view or fragment the picked item goes back to.
 */
public final class SheetItemAction implements OperatorPickListener {
    public final int kind;
    public final Object selector;

    public SheetItemAction(int kind, Object selector) {
        this.kind = kind;
        this.selector = selector;
    }

    /** Kind 15: the operator picked in the prepaid selector's sheet closes the sheet and goes to the selector's listener. */
    @Override
    public void onOperatorPicked(Operator operator) {
        CpPrabayarSelector prabayarSelector = (CpPrabayarSelector) this.selector;
        prabayarSelector.bottomSheet.dismiss();
        prabayarSelector.onItemClickListener.onItemClick(operator);
    }
}
