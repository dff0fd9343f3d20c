/*
 * Single-method interface, so Java or Kotlin lambdas can implement it as the submit handler.
 */
package app.transaction;

import app.request.TransferRequest;

/**
 * Set as a transaction sheet's context; receives the request once the sheet is confirmed.
 */
public interface TransactionCallback {
    void submit(TransferRequest request);
}
