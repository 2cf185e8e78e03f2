/*
 * Keeps one boolean crash flag in shared preferences; reading it also clears it.
 */
package storage

import android.content.SharedPreferences

/** Keeps the crash note in shared preferences. */
class PreferencesCrashStorage(private val preferences: SharedPreferences) : CrashStorage {

    override fun setHasCrashed() {
        // commit writes synchronously, so the flag is stored before the dying process ends.
        preferences.edit().putBoolean(KEY_HAS_CRASHED, true).commit()
    }

    override suspend fun getAndClearHasCrashed(): Boolean {
        val hasCrashed = preferences.getBoolean(KEY_HAS_CRASHED, false)
        // The flag is read before it is cleared, so a second call returns false.
        clearHasCrashed()
        return hasCrashed
    }

    override suspend fun clearHasCrashed() {
        preferences.edit().remove(KEY_HAS_CRASHED).apply()
    }

    private companion object {
        const val KEY_HAS_CRASHED = "has_crashed"
    }
}
