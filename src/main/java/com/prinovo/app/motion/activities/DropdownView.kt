/*
 * A tappable selector that shows the current choice in a text view and opens a popup list when
 * tapped. setItems copies the items and builds a new DropdownPopup from createItem. Choosing an
 * entry sets selectedIndex, which refreshes the label, and then calls the listener. Until setItems
 * runs, popup is null and taps do nothing.
 */
package com.prinovo.app.motion.activities

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DropdownBinding
import androidx.core.view.isVisible
import app.util2.dpToPx
import com.prinovo.app.motion.R
import text.StringTable

open class DropdownView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    protected val binding: DropdownBinding = DropdownBinding.inflate(LayoutInflater.from(context), this)

    private val root: View = binding.container
    protected val selectionText: TextView = binding.title

    protected var popup: DropdownPopup? = null

    protected var onItemSelected: (T) -> Unit = {}

    open val items: MutableList<T> = mutableListOf()

    var defaultText: String = ""
        set(value) {
            field = value
            // Only shows the default while no valid item is selected, so changing it later keeps a
            // chosen label.
            if (selectedIndex !in items.indices) {
                selectionText.text = value
            }
        }

    open var selectedIndex: Int = -1
        set(value) {
            field = value
            val item = items.getOrNull(value)
            // An index of -1, an out-of-range index or a null createItem result all show
            // defaultText.
            selectionText.text = if (item == null) defaultText else createItem(value, item)?.label ?: defaultText
        }
    open var textColor: Int = Color.BLACK
        set(value) {
            field = value
            selectionText.setTextColor(value)
            binding.icon.setColorFilter(value)
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DropdownView, 0, 0)
        textColor = attributes.getInt(4, Color.BLACK)
        defaultText = attributes.getString(1) ?: DEFAULT_LABEL
        binding.card.radius = attributes.getDimension(0, dpToPx(5f))
        binding.badge.isVisible = attributes.getBoolean(2, false)
        binding.arrow.isVisible = attributes.getBoolean(3, false)

        // The typed array is handed back once all values are read and must not be used after this.
        attributes.recycle()

        root.setOnClickListener {
            // The menu width is matched to the row on each tap, so it follows the view's current
            // size.
            popup?.setMenuWidth(root.width)
            popup?.show(root)
        }
    }

    fun setItems(items: Collection<T>) {
        this.items.clear()
        this.items.addAll(items)

        val menu = DropdownPopup(context)
        // Null results are dropped, but each entry keeps its index in items, so selection still
        // maps to the right item.
        menu.addItems(items.mapIndexedNotNull { index: Int, item: T -> createItem(index, item) })

        popup = menu
    }

    fun setOnItemSelectedListener(listener: (T) -> Unit) {
        this.onItemSelected = listener
    }

    open fun createItem(position: Int, item: T): DropdownPopup.MenuItem? =
        DropdownPopup.MenuItem(label = item.toString()) {
            // The label is set before the listener runs, so the listener already sees the new
            // selectedIndex.
            selectedIndex = position
            onItemSelected(item)
        }


    companion object {
        @JvmStatic
        protected val DEFAULT_LABEL: String = StringTable.decode("", 1677)
    }
}
