package app.viewmodel

/**
 * The registration form view model (loading, navigation) is the app's ReferralForm; this name
 * points the Kotlin callers at it.
 */
typealias RegisterViewModel = app.auth.challenge.ReferralForm
