package app.mainmenu

/**
 * The catalog (banners, prabayar and pascabayar categories) lives in the app's CategoryCallback
 * view model; this name points the Kotlin callers at it.
 */
typealias CatalogViewModel = CategoryCallback
