/*
 * The listener receives the Account object of the row that was tapped.
 */
package adapters;

import id.lanmerio.whitelabel.model.Account;

/**
 * Told when a row of the account list is tapped.
 */
public interface AccountItemCallback {
    void onAccountClick(Account account);
}
