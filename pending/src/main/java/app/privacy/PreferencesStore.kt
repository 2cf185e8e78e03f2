package app.privacy

import prefs.Preferences.PreferenceKey

internal interface PreferencesStore {
    suspend operator fun <T> invoke(key: PreferenceKey<T>): T?
    suspend operator fun <T> set(key: PreferenceKey<T>, value: T)
}
