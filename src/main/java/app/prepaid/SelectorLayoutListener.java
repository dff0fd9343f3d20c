/*
 * Global layout callback that records whether CpPrabayarSelector.isKeyboardVisible reports the
 * keyboard as shown after each layout pass. It writes the answer into a Ref.BooleanRef shared with
 * the code that created the listener. Both index values run the same code.
 */
package app.prepaid;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Ref;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

public final class SelectorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int index;
    public final CpPrabayarSelector selector;
    /**
     * The creator keeps a reference to this same BooleanRef and reads each write. Every layout
     * pass overwrites the value rather than combining it with earlier ones.
     */
    public final Ref.BooleanRef state;

    public SelectorLayoutListener(CpPrabayarSelector cpPrabayarSelector, Ref.BooleanRef layoutState, int i) {
        this.index = i;
        this.selector = cpPrabayarSelector;
        this.state = layoutState;
    }

    // Both variants store the current keyboard state in the shared flag.
    @Override
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0:
                // Evaluated on every global layout pass, so the flag follows the latest result
                // even when the keyboard toggles repeatedly.
                if (CpPrabayarSelector.isKeyboardVisible(this.selector)) {
                    this.state.element =true;
                    return;
                } else {
                    this.state.element =false;
                    return;
                }
            default:
                if (CpPrabayarSelector.isKeyboardVisible(this.selector)) {
                    this.state.element =true;
                    return;
                } else {
                    this.state.element =false;
                    return;
                }
        }
    }
}
