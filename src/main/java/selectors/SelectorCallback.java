/*
 * Passes selector and fragment to DepositSelectListener in that order, and keeps kind and the same
 * selector object under nominalSelector, so kind 8 and kind 9 listeners read one shared view
 * reference.
 */
package selectors;

/**
 * Selection target kept on a deposit sheet, picked by kind: 8 is the payment-method sheet with its
 * CpDepositSelector, 9 the nominal sheet with its CpNominalSelector. The sheet's listeners read the
 * fragment and the selector view from it (the bank pick as a DepositSelectListener).
 */
public final class SelectorCallback extends deposit.DepositSelectListener {
    public final int kind;
    public final Object nominalSelector;

    public SelectorCallback(int kind, Object fragment, Object selector) {
        super(selector, fragment);
        this.kind = kind;
        // Kind 9 reads the same view under its nominal-selector name.
        this.nominalSelector = selector;
    }
}
