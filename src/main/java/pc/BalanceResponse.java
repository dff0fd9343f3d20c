/*
 * Mutable holder of one amount, kept as text rather than a number.
 */
package pc;

/**
 * Holds the amount a transfer takes off the shown balance (read by
 * TransferSesamaFragment.animateBalance).
 */
public final class BalanceResponse {
    public String amount;
}
