package selectors;

/**
 * Selection target kept on a deposit sheet, picked by kind: 8 is the payment-method sheet with its
 * CpDepositSelector, 9 the nominal sheet with its CpNominalSelector. The sheet's listeners read the
 * fragment and the selector view from it.
 */
public final class SelectorCallback {
    public final int kind;
    public final Object fragment;
    public final Object selector;
    public final Object nominalSelector;

    public SelectorCallback(int kind, Object fragment, Object selector) {
        this.kind = kind;
        this.fragment = fragment;
        this.selector = selector;
        // Kind 9 reads the same view under its nominal-selector name.
        this.nominalSelector = selector;
    }
}
