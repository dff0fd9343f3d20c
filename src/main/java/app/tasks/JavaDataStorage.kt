/*
 * Pairs a Preferences DataStore with one AtomicBoolean flag that starts false and can be shared
 * across threads; the class itself never changes the flag.
 */
package app.tasks

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences DataStore used from Java code; isEditing is true while an edit block runs, so a
 * nested edit can be rejected (see ActionContinuation.editPreferences).
 */
class JavaDataStorage(val dataStore: DataStore<Preferences>) {
    val isEditing = AtomicBoolean(false)
}
