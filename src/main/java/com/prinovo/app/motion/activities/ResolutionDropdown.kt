/*
 * Shows a dropdown of resolutions in which each popup row has an item's label and badge, and the
 * row at the selected index is marked.
 */
package com.prinovo.app.motion.activities

import android.content.Context
import android.util.AttributeSet

/** Dropdown of video resolutions; a premium one carries its badge. */
class ResolutionDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DropdownView<ChoiceItem>(context, attrs, defStyle) {
    /**
     * Tapping a row first stores its position as the selection and then calls onItemSelected, so
     * the listener already sees the new index.
     */
    override fun createItem(position: Int, item: ChoiceItem): DropdownPopup.MenuItem? =
        DropdownPopup.MenuItem(label = item.label, premiumBadge = item.badge, selected = position == selectedIndex) {
            selectedIndex = position
            onItemSelected(item)
        }
}
