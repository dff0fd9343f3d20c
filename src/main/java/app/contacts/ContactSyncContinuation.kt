package app.contacts

/**
 * Suspending entry point that runs the fragment's loadItems.
 */
suspend fun HistoryListFragment.syncItems() {
    loadItems()
}
