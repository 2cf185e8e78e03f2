/*
 * Bound property reference whose get and set go straight to PersistSettings.fontFilterSansSerif on
 * the receiver, named through StringTable.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import text.StringTable

internal class SansSerifFilterProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PersistSettings::class.java,
    StringTable.decode("", 273),
    StringTable.decode("", -25),
    0
) {
    public override fun get(): Any? = (receiver as PersistSettings).fontFilterSansSerif
    /**
     * A null or non-Boolean value makes the cast throw instead of storing anything.
     */
    public override fun set(value: Any?): Unit {
        (receiver as PersistSettings).fontFilterSansSerif = value as Boolean
    }
}
