/*
 * Exposes PersistSettings.fontFilterMonospace as a bound mutable property reference, reading and
 * writing it on the receiver given at construction.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import text.StringTable

    /** Bound mutable reference to [PersistSettings.fontFilterMonospace]. */
    internal class FontFilterMonospaceRef(recv: Any) : MutablePropertyReference0Impl(
        recv,
        PersistSettings::class.java,
        StringTable.decode("", -43),
        StringTable.decode("", 925),
        0
    ) {
        /**
         * A receiver that is not PersistSettings throws ClassCastException, which is not caught.
         * Only OnCreate8ArrayOutOfBoundsException is turned into a null result.
         */
        override fun get(): Any? = try {
            (receiver as PersistSettings).fontFilterMonospace
        } catch (e: OnCreate8ArrayOutOfBoundsException) {
            null
        }
        /**
         * The value must be a Boolean, or the cast throws uncaught.
         * OnCreate8ArrayOutOfBoundsException is swallowed silently.
         */
        override fun set(value: Any?) {
            try {
                (receiver as PersistSettings).fontFilterMonospace = value as Boolean
            } catch (e: OnCreate8ArrayOutOfBoundsException) {
            }
        }
    }
