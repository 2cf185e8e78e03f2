/*
 * Wraps SharedPreferences string reads so that, when an allowed key set is given, reading any
 * other key throws IllegalStateException; a null set allows every key.
 */
package storage.migration

import android.content.SharedPreferences
import util.StringDecoder

class KeyFilteredPreferences(private val preferences: SharedPreferences, private val keys: Set<String>? = null) {
    /**
     * Returns the key itself so the check can sit inline in the read call.
     */
    private fun checkKeyAllowed(key: String): String {
        return key.also {
            if(keys != null && key !in keys) {
                throw IllegalStateException(StringDecoder.decode(-92, "") + key + StringDecoder.decode(3, "") + keys)
            }
        }
    }

    fun getString(key: String, defValue: String?): String? =
        preferences.getString(checkKeyAllowed(key), defValue)

}
