/*
 * Stores one typed value per Kotlin property in the app's default SharedPreferences, under keys
 * built from a hash of the property name. Reads go through getValue, which returns the stored
 * value only when two stored tokens match buildDeviceToken() and deviceToken(property.name), and
 * otherwise returns the default. Writes go through setValue, which gets its editor from editor(),
 * so the value and both tokens are saved in the same apply(). Both directions pick their accessor
 * from the runtime type of defaultValue, not from T.
 */
package com.prinovo.app.motion.persist

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.di.AppHolder
import app.util2.StringUtils
import java.text.ParseException
import util.StringDecoder
import kotlin.reflect.KProperty

/**
 * A property delegate class for managing preferences in SharedPreferences.
 * 
 * @property defaultValue The default value of the preference
 */
class PreferenceDelegate<T : Any>(private val defaultValue: T) {
    private fun preferences(): SharedPreferences? {
        return try {
            // Uses the application context from AppHolder, so every delegate instance reads and
            // writes the same default preferences file.
            PreferenceManager.getDefaultSharedPreferences(AppHolder.application.applicationContext)
        } catch (e: ParseException) {
            null
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = preferences()
        val devToken =
            preferences!!.getString(StringDecoder.decode("", 119), "")
        // The token key is a prefix plus the first 16 hex characters of the property-name hash;
        // substring(0, 16) throws if the hex text is shorter than 16 characters.
        val hashedDevToken = StringDecoder.decode("", -7) + StringUtils.toHexString(
            StringUtils.hashUtf8(property.name)
        )
            .substring(0, 16)
        val hashedToken = preferences()!!.getString(hashedDevToken + StringDecoder.decode("", 1485), "")

        // The stored value is only used when both the device token and the per-property token match
        val compatible = if (devToken == buildDeviceToken() && hashedToken == deviceToken(property.name)) {
            // The value key is a prefix, then the first 20 hex characters of the hash of a
            // prefixed property name, then 'X'; setValue must build the same key for a written
            // value to be read back here.
            val preferenceToken =
                StringDecoder.decode("", 6) + StringUtils.toHexString(
                    StringUtils.hashUtf8(StringDecoder.decode("", 13) + property.name)
                ).substring(0, 20) + 'X'
            // The branch is chosen by defaultValue's class, and the final cast to T is unchecked.
            val result = when (defaultValue) {
                is Enum<*> -> {
                    val valueName = preferences()!!.getString(
                        preferenceToken,
                        defaultValue.name,
                    )
                    // first() throws NoSuchElementException when the stored name matches no
                    // constant, for example after a constant is renamed.
                    defaultValue.javaClass.enumConstants.first {
                        (it as Enum<*>).name == valueName
                    }
                }

                is String -> preferences()!!.getString(
                    preferenceToken,
                    defaultValue,
                )

                is Boolean -> preferences()!!.getBoolean(
                    preferenceToken,
                    defaultValue,
                )

                is Int -> preferences()!!.getInt(
                    preferenceToken,
                    defaultValue.toInt(),
                )

                is Float -> preferences()!!.getFloat(
                    preferenceToken,
                    defaultValue.toFloat(),
                )

                is Long -> preferences()!!.getLong(
                    preferenceToken,
                    defaultValue.toLong(),
                )

                is Set<*> -> preferences()!!.getStringSet(
                    preferenceToken,
                    defaultValue as Set<String>,
                )

                is BoundedStringList -> preferences()!!.getString(preferenceToken, null)
                    ?.let { defaultValue.copy(data = if (it.isEmpty()) emptyList() else it.split('\n')) }
                    ?: defaultValue

                else -> throw UnsupportedOperationException()
            } as T

            // A BoundedStringList is stored as its elements joined by '\n'. An empty string maps
            // back to an empty list, because "".split('\n') would give [""]. An element that
            // contains '\n' comes back as two elements.
            result
        } else {
            // When either token differs, the stored value is not read at all.
            defaultValue
        }

        return compatible
    }

    /**
     * Each write goes through editor(), so the tokens that getValue checks are refreshed in the
     * same apply(); apply() updates memory at once and writes to disk later.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val preferenceToken =
            StringDecoder.decode("", 6) + StringUtils.toHexString(
                StringUtils.hashUtf8(StringDecoder.decode("", -51) + property.name)
            ).substring(0, 20) + 'X'
        // The value is cast to the type of defaultValue, so a value of another type throws
        // ClassCastException, and unsupported types throw just as they do on read.
        when (defaultValue) {
            is Enum<*> -> editor(property)
                .putString(preferenceToken, (value as Enum<*>).name)
                .apply()
            is String -> editor(property)
                .putString(preferenceToken, value as String)
                .apply()

            is Boolean -> editor(property)
                .putBoolean(preferenceToken, value as Boolean)
                .apply()

            is Int -> editor(property)
                .putInt(preferenceToken, value as Int)
                .apply()

            is Float -> editor(property)
                .putFloat(preferenceToken, value as Float)
                .apply()

            is Long -> editor(property)
                .putLong(preferenceToken, value as Long)
                .apply()

            is Set<*> -> editor(property)
                .putStringSet(preferenceToken, value as Set<String>)
                .apply()

            is BoundedStringList -> editor(property)
                .putString(preferenceToken, (value as BoundedStringList).data.joinToString("\n"))
                .apply()

            else -> throw UnsupportedOperationException()
        }
    }

    // Starts an edit that also records the device token and the per-property token
    private fun editor(
        setting: KProperty<*>,
    ): SharedPreferences.Editor {
        // A fresh editor for each write, so the value and the tokens are batched into one apply()
        // by the caller.
        var editor = preferences()!!.edit()
        editor = editor.putString(StringDecoder.decode("", 4), buildDeviceToken())
        // The per-property token is written under a prefix plus the first 16 hex characters of the
        // property-name hash plus a suffix.
        return editor.putString(
            StringDecoder.decode("", 4) + StringUtils.toHexString(StringUtils.hashUtf8(setting.name)).substring(0, 16) +
                StringDecoder.decode("", 5),
            deviceToken(setting.name),
        )
    }
}
