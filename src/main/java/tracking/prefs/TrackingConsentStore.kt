/*
 * Stores the tracking and consent flags in SharedPreferences; writes use apply, so they save in
 * the background while reads see the new value at once.
 */
package tracking.prefs

import android.content.SharedPreferences
import keycodec.KeyedStringDecoder
import settings.TrackingSettings
import util.StringDecoder

internal class TrackingConsentStore(
    private val preferences: SharedPreferences,
) : TrackingSettings {
    /**
     * Reads as enabled until a value is written, using the same key as setTrackingEnabled.
     */
    override fun isTrackingEnabled(): Boolean {
        return preferences.getBoolean(KeyedStringDecoder.decode(5, ""), true)
    }

    override fun setConsentGiven(isGiven: Boolean) {
        preferences.edit().putBoolean(KeyedStringDecoder.decode(-43, ""), isGiven).apply()
    }

    override fun setTrackingEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean(KeyedStringDecoder.decode(5, ""), isEnabled).apply()
    }

    /**
     * Reads as false when nothing is stored.
     */
    override fun isConsentGiven(): Boolean {
        return preferences.getBoolean(StringDecoder.decode("", 114), false)
    }

    companion object
}
