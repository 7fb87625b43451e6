/*
 * Edits DataStore preferences by changing a mutable copy inside one updateData transaction.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend inline fun DataStore<Preferences>.edit(
    crossinline transform: suspend (MutablePreferences) -> Unit,
): Preferences {
    return this.updateData {
        // The transform changes the copy, and updateData then stores and returns that copy.
        it.toMutablePreferences().apply { transform(this) }
    }
}
