/*
 * Adapts a Preferences DataStore to PreferencesStore, reading one key per call and writing each
 * value in its own edit transaction.
 */
package app.privacy

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import androidx.datastore.preferences.core.edit

internal class DataStorePreferences(
    private val datastore: DataStore<Preferences>,
) : PreferencesStore {
    /**
     * Takes only the first snapshot, so this is a one-shot read rather than an observation; an
     * absent key yields null.
     */
    override suspend fun <T> invoke(key: PreferenceKey<T>): T? {
        return datastore.data.map {
            it[key]
        }.first()
    }

    override suspend fun <T> set(key: PreferenceKey<T>, value: T) {
        datastore.edit {
            it[key] = value
        }
    }
}
