/*
 * Holds an AccountApi and a TransactionApi together in final fields so both travel as one value.
 */
package app.payment;

import api.AccountApi;
import api.TransactionApi;

public final class ResourcePair {
    public final AccountApi first;
    public final TransactionApi second;

    public ResourcePair(AccountApi first, TransactionApi second) {
        this.first = first;
        this.second = second;
    }
}
