/*
 * Refetches the activity's prepaid history when kind is 0 and its postpaid history for any other
 * kind.
 */
package app.account

import id.lanmerio.whitelabel.MainActivity

/** Reloads the prepaid (kind 0) or postpaid history for [MainActivity]. */
class MainActivityStateCollector(
    private val kind: Int,
    private val activity: MainActivity
) {
    suspend fun collect() {
        val TAB_HISTORY = MainActivity.DEFAULT_TAB_INDEX
        // The cast throws if the transfer view model is not a TransactionHistoryViewModel.
        val vm = activity.transferViewModel.value as app.contacts.TransactionHistoryViewModel
        val account = activity.authViewModel
        if (kind == 0) {
            vm.fetchPrabayarHistory(account, null)
        } else {
            vm.fetchPascabayarHistory(account, null)
        }
    }
}
