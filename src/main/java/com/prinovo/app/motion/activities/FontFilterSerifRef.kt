/*
 * Exposes PersistSettings.fontFilterSerif as a bound mutable property reference on the receiver
 * passed at construction.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import util.StringDecoder

    /** Bound mutable reference to [PersistSettings.fontFilterSerif]. */
    internal class FontFilterSerifRef(recv: Any) : MutablePropertyReference0Impl(
        recv,
        PersistSettings::class.java,
        StringDecoder.decode(81, ""),
        StringDecoder.decode(143, ""),
        0
    ) {
        /**
         * Reads through a cast of the receiver. OnCreate4ArrayOutOfBoundsException yields null,
         * while other exceptions propagate.
         */
        override fun get(): Any? = try {
            (receiver as PersistSettings).fontFilterSerif
        } catch (e: OnCreate4ArrayOutOfBoundsException) {
            null
        }
        /**
         * A value that is not a Boolean fails the cast uncaught.
         * OnCreate4ArrayOutOfBoundsException is swallowed.
         */
        override fun set(value: Any?) {
            try {
                (receiver as PersistSettings).fontFilterSerif = value as Boolean
            } catch (e: OnCreate4ArrayOutOfBoundsException) {
            }
        }
    }
