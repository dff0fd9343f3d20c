package app.prepaid;

import android.view.ViewTreeObserver;

import fe.n_2;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

/**
 * Keeps the shared flag in step with keyboard visibility after each layout pass; both index values
 * behave the same.
 */
public final class SelectorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int index;
    public final CpPrabayarSelector selector;
    public final n_2 state;

    public SelectorLayoutListener(CpPrabayarSelector cpPrabayarSelector, n_2 layoutState, int i) {
        this.index = i;
        this.selector = cpPrabayarSelector;
        this.state = layoutState;
    }

    // Both variants store the current keyboard state in the shared flag.
    @Override
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0:
                if (CpPrabayarSelector.isKeyboardVisible(this.selector)) {
                    // The flag is overwritten on every layout, so it always holds the latest
                    // reading rather than a sticky value.
                    this.state.H = true;
                    return;
                } else {
                    this.state.H = false;
                    return;
                }
            default:
                if (CpPrabayarSelector.isKeyboardVisible(this.selector)) {
                    this.state.H = true;
                    return;
                } else {
                    this.state.H = false;
                    return;
                }
        }
    }
}
