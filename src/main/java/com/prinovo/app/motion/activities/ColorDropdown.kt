/*
 * Provides a dropdown of labelled solid colours. Choosing a menu entry sets selectedIndex and then
 * reports the item, and the setter redraws the collapsed view with a rounded swatch and the label.
 */
package com.prinovo.app.motion.activities

import android.content.Context
import android.util.AttributeSet
import com.prinovo.app.motion.scene.makeSwatch

class ColorDropdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DropdownView<SolidColorLabel>(context, attrs, defStyleAttr) {
    override fun createItem(index: Int, item: SolidColorLabel): DropdownPopup.MenuItem? {
        // The action updates selectedIndex before calling onItemSelected, so the callback already
        // sees the new selection drawn.
        return DropdownPopup.MenuItem(
            label = item.label,
            swatch = item.color,
            action = {
                selectedIndex = index
                onItemSelected.invoke(item)
            }
        )
    }

    override var selectedIndex: Int
        get() = super.selectedIndex
        set(value) {
        super.selectedIndex = value

        // getOrNull makes an out-of-range index, such as -1, fall into the else branch.
        val item = items.getOrNull(value)
        if (item != null) {
            binding.icon.visibility = VISIBLE
            // The swatch is a 60×60 bitmap with an 8px corner radius and a 3px border. A null
            // color passes a null bitmap while the icon stays visible.
            binding.icon.setImageBitmap(
                item.color?.makeSwatch(
                    width = 60,
                    height = 60,
                    cornerRadius = 8f,
                    borderWidth = 3,
                    borderColor = 1140850688
                )
            )
            selectionText.text = item.label
        } else {
            binding.icon.visibility = GONE
            selectionText.text = DEFAULT_LABEL
        }
    }

    companion object
}
