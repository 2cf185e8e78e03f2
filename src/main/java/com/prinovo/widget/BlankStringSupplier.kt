/*
 * Supplies the StringTableAlt entry at key 3, looking it up on every call.
 */
package com.prinovo.widget

import com.prinovo.widget.StringTableAlt

internal object BlankStringSupplier : () -> String {
    override fun invoke(): String = StringTableAlt["", 3]
}
