package app.info

/**
 * The information list view model is the app's CategoryCallback (isLoading, selectedCategoryId,
 * the info list); this name points the Kotlin callers at it.
 */
typealias InfoViewModel = app.mainmenu.CategoryCallback
