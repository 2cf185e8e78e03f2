package com.prinovo.app.motion.activities

import android.content.Context
import android.util.AttributeSet
import com.prinovo.app.motion.scene.makeSwatch

class ColorDropdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : UploadResult<SolidColorLabel>(context, attrs, defStyleAttr) {
    override fun itemTransform(index: Int, item: SolidColorLabel): DropdownPopup.DropdownItem? {
        return DropdownPopup.DropdownItem(
            label = item.label,
            iconColor = item.color,
            onClick = {
                setSelectedIndex(index)
                onItemSelected.invoke(item)
            }
        )
    }

    override fun setSelectedIndex(value: Int) {
        super.setSelectedIndex(value)

        val item = items.getOrNull(value)
        if (item != null) {
            binding.swatch.visibility = VISIBLE
            binding.swatch.setImageBitmap(
                item.color.makeSwatch(
                    width = 60,
                    height = 60,
                    outerRadius = 8f,
                    outerDx = 3,
                    outerDy = 1140850688
                )
            )
            selectionText.text = item.label
        } else {
            binding.swatch.visibility = GONE
            selectionText.text = DEFAULT_LABEL
        }
    }

    companion object
}
