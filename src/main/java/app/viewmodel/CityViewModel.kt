package app.viewmodel

/**
 * The prayer schedule view model (city list, location, alarms) is the app's JadwalViewModel; this
 * name points the Kotlin callers at it.
 */
typealias CityViewModel = app.auth.challenge.JadwalViewModel
