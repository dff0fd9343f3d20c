/*
 * Reads the selected tab index from the fragment's view model, then empties the prepaid, postpaid
 * or deposit list for tab 0, 1 or 2 before refetching it with a null second argument.
 */
package app.mainmenu

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment

/** Clears and reloads the history list of the selected tab in [HistoryFragment]. */
class HistoryLoadCoroutine(
    private val kind: Int,
    private val fragment: HistoryFragment
) {
    suspend fun load() {
        val tabIndex = fragment.getViewModel().tabIndex
        val historyViewModel = fragment.getHistoryViewModel()
        val account = fragment.authViewModel

        // Any other tab index leaves every list untouched and fetches nothing.
        when (tabIndex) {
            0 -> {
                historyViewModel.appendPrabayarItems(arrayListOf())
                historyViewModel.fetchPrabayarHistory(account, null)
            }
            1 -> {
                historyViewModel.appendPascabayarItems(arrayListOf())
                historyViewModel.fetchPascabayarHistory(account, null)
            }
            2 -> {
                historyViewModel.appendDeposits(arrayListOf())
                historyViewModel.fetchDeposits(account, null)
            }
        }
    }
}
