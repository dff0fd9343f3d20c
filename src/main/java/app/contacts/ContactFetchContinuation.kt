/*
 * Reloads the current page of each history list, using the page number already stored on the view
 * model rather than deriving one from a position.
 */
package app.contacts

suspend fun TransactionHistoryViewModel.refreshPrabayar(
    holder: HistoryListFragment
) {
    fetchPrabayarHistory(holder.getAuthViewModel(), page = prabayarPage)
}

suspend fun TransactionHistoryViewModel.refreshPascabayar(
    holder: HistoryListFragment
) {
    fetchPascabayarHistory(holder.getAuthViewModel(), page = pascabayarPage)
}

suspend fun TransactionHistoryViewModel.refreshDeposits(
    holder: HistoryListFragment
) {
    fetchDeposits(holder.getAuthViewModel(), page = depositPage)
}
