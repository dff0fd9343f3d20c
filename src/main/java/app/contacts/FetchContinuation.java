/*
 * Holds the paused state of a fetchDeposits call on TransactionHistoryViewModel: the value passed
 * in on resume, a state label and the request. Resuming stores that value and hands this object
 * back to fetchDeposits.
 */
package app.contacts;

import app.account.AccountViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AccountViewModel request;
    public Object result;
    public int label;
    public final TransactionHistoryViewModel owner;

    public FetchContinuation(TransactionHistoryViewModel transactionHistoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDeposits(null, null, this);
    }
}
