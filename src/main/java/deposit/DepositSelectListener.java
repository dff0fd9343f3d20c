/*
 * Pairs two untyped references, a selector and a fragment, fixed at construction; it adds no
 * behaviour, so readers cast each to the type they expect.
 */
package deposit;

/**
 * Bank choice of the deposit screen: the selector that shows the chosen bank and the deposit
 * fragment that stores it (SelectorCallback kind 8, kept on the payment-method sheet).
 */
public class DepositSelectListener {
    public final Object selector;
    public final Object fragment;

    public DepositSelectListener(Object selector, Object fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }
}
