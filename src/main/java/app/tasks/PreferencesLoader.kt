package app.tasks

/**
 * Target of CoroutineTask kind 0: reads the current preferences snapshot of [settings].
 */
class PreferencesLoader(val settings: JavaDataStorage)
