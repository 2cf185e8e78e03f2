/*
 * Builds the frame-rate dropdown's menu items. Each label is the integer value followed by a fixed
 * suffix, and choosing an item records its index and passes its value on.
 */
package com.prinovo.app.motion.activities

import android.content.Context
import android.util.AttributeSet
import text.StringTable

/** Dropdown whose items show frame-rate values. */
class FpsDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DropdownView<Int>(context, attrs, defStyle) {
    /**
     * Returns null instead of an item when FpsDropdownParseException is thrown while building.
     */
    override fun createItem(index: Int, value: Int): DropdownPopup.MenuItem? = try {
        buildItem(index, value)
    } catch (e: FpsDropdownParseException) {
        null
    }

    fun buildItem(index: Int, value: Int): DropdownPopup.MenuItem? = try {
        DropdownPopup.MenuItem(
            label = "$value" + StringTable.decode("", 16),
            action = {
                try {
                    // The index is stored before the callback runs, so a listener reading
                    // selectedIndex sees the new choice. For example, picking index 2 with value
                    // 30 sets 2, then invokes with 30.
                    selectedIndex = index
                    onItemSelected.invoke(value)
                } catch (e: FpsDropdownItemTransform1IOException) {
                }
            }
        )
    } catch (e: FpsDropdownParseException) {
        null
    }
}
