/*
 * Exposes the display filter flag of PersistSettings as a mutable Kotlin property reference,
 * reading and writing it through the receiver cast to PersistSettings. Both accessors swallow
 * OnCreate6ArrayOutOfBoundsException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import text.TextDecoder

// Bound reference to PersistSettings.fontFilterDisplay
internal class FontFilterDisplayRef(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PersistSettings::class.java,
    TextDecoder.decode(11, ""),
    TextDecoder.decode(275, ""),
    0,
) {
    /**
     * Gives null rather than the flag when the read throws OnCreate6ArrayOutOfBoundsException.
     */
    override fun get(): Any? {
        try {
            return (receiver as PersistSettings).fontFilterDisplay
        } catch (_: OnCreate6ArrayOutOfBoundsException) {
            return null
        }
    }

    /**
     * Anything other than a Boolean fails the cast; OnCreate6ArrayOutOfBoundsException is dropped,
     * so the stored flag stays as it was.
     */
    override fun set(value: Any?) {
        try {
            (receiver as PersistSettings).fontFilterDisplay = value as Boolean
        } catch (_: OnCreate6ArrayOutOfBoundsException) {
        }
    }
}
