/*
 * Mutable property reference bound to a receiver; get and set read and write
 * PersistSettings.fontFilterImported, with name and signature strings from StringTable.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.persist.PersistSettings
import kotlin.jvm.internal.MutablePropertyReference0Impl
import text.StringTable

internal class ImportedFilterProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PersistSettings::class.java,
    StringTable.decode("", 2067),
    StringTable.decode("", 855),
    0
) {
    /**
     * The receiver must be a PersistSettings, and set needs a non-null Boolean, or the cast
     * throws.
     */
    public override fun get(): Any? = (receiver as PersistSettings).fontFilterImported
    public override fun set(value: Any?): Unit {
        (receiver as PersistSettings).fontFilterImported = value as Boolean
    }
}
