/*
 * Exposes the favorite-font filter flag of PersistSettings as a Kotlin mutable property reference,
 * so it can be read and written through the KMutableProperty0 interface. Both accessors cast the
 * receiver to PersistSettings and swallow OnCreate10ParseException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import text.TextDecoder

// Bound reference to PersistSettings.fontFilterFavorite
internal class FontFavoriteRef(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PersistSettings::class.java,
    TextDecoder.decode(-66, ""),
    TextDecoder.decode(261, ""),
    0,
) {
    /**
     * Returns null instead of the flag if reading throws OnCreate10ParseException.
     */
    override fun get(): Any? {
        try {
            return (receiver as PersistSettings).fontFilterFavorite
        } catch (_: OnCreate10ParseException) {
            return null
        }
    }

    /**
     * The value must be a Boolean, or the cast throws ClassCastException; an
     * OnCreate10ParseException during the write is ignored, leaving the setting unchanged.
     */
    override fun set(value: Any?) {
        try {
            (receiver as PersistSettings).fontFilterFavorite = value as Boolean
        } catch (_: OnCreate10ParseException) {
        }
    }
}
