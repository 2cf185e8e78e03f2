/*
 * Operator access: store(key) reads, possibly null; store[key] = value writes, both suspending.
 */
package app.privacy

import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey

internal interface PreferencesStore {
    suspend operator fun <T> invoke(key: PreferenceKey<T>): T?
    suspend operator fun <T> set(key: PreferenceKey<T>, value: T)
}
