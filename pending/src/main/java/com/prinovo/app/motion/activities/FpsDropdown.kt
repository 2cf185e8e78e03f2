package com.prinovo.app.motion.activities

import android.content.Context
import android.util.AttributeSet
import text.StringTable

/** Dropdown whose items show frame-rate values. */
class FpsDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DropdownView(context, attrs, defStyle) {
    override fun createItem(index: Int, value: Any?): DropdownMenu.MenuItem2? = try {
        buildItem(index, (value as Number).toInt())
    } catch (e: FpsDropdownParseException) {
        null
    }

    fun buildItem(index: Int, value: Int): DropdownMenu.MenuItem2? = try {
        DropdownMenu.MenuItem2(
            text = "$value" + StringTable.decode("", 16),
            onClick = {
                try {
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
