/*
 * Supplies the StringTableAlt entry at key -83, looking it up on every call.
 */
package com.prinovo.widget

import com.prinovo.widget.StringTableAlt

internal object EmptyStringSupplier : () -> String {
    override fun invoke(): String = StringTableAlt["", -83]
}
