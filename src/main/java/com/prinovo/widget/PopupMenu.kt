/*
 * Turns a builder DSL into a list of WidgetData rows and shows them in a ListPopupWindow. Each row
 * is one of four kinds: a plain item, a toggle, a group that lays its children out in a horizontal
 * RecyclerView through GroupAdapter, or a submenu that opens a nested PopupMenu over the row. A
 * row tap runs onItemSelected, then performItem and then onItemClick, which either dismisses the
 * popup or, when the menu is disabled and a rebuild builder was recorded, replays the builder and
 * swaps in a fresh adapter. menuItems is the shared state: refreshFromBuilder rebuilds it, the
 * adapters read it, and a submenu selection rewrites one entry in place.
 */
package com.prinovo.widget

import com.prinovo.app.motion.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.makeSwatch
import app.ui.binding.ImageOverlayBinding
import app.ui.binding.ImageTextItemBinding3
import app.ui.binding.LabelPairBinding
import databinding.LargeIconRowBinding
import app.ui.binding.PopupItemBinding
import app.ui.binding.PreviewCardBinding
import app.ui.binding.RecyclerBinding
import app.logging2.logDebug
import app.util2.getLocationOnScreen

class PopupMenu(
    private val context: Context,
    private val iapManager: LicenseManager,
    builder: WidgetBuilder.() -> Unit
) {

    /**
     * Rows in display order. The popup's list position indexes straight into this list, so rows
     * and list positions stay one-to-one.
     */
    private val menuItems = mutableListOf<WidgetData>()
    /**
     * Picks the dark or light background drawable and the matching row colours. It is read in this
     * class but never assigned after its default.
     */
    private var blackBackground = true
    private var itemSelectedListener: ((Int) -> Unit)? = null
    /**
     * Selects the large or small layout for group rows and their cells.
     */
    private var largeIcons = false
    /**
     * Receives a chosen row's value, but only when that value is non-zero.
     */
    private var valueListener: ((Int) -> Unit)? = null
    /**
     * Holds the builder recorded by setChecked(true). When the menu is disabled, a click replays
     * this builder instead of closing the popup.
     */
    private var menuBuilder: (WidgetBuilder.() -> Unit)? = null
    /**
     * Zero leaves ListPopupWindow's own width in place. The value also sets the width budget for
     * centered group cells.
     */
    private var popupWidth = 0
    /**
     * True makes any row click dismiss the popup. False makes a click rebuild the menu from
     * menuBuilder, if one is set.
     */
    private var enabled = true

    init {
        // Runs the builder once at construction, so menuItems is already filled before
        // showPopupFrom is called.
        refreshFromBuilder(builder)
    }

    /**
     * Clears menuItems and replays the builder; each WidgetBuilder call either appends a row or
     * sets a field. Only the rows are cleared, so listeners, width, enabled and menuBuilder keep
     * their earlier values unless the builder sets them again. needsReset lives only for this run:
     * reset() marks the next row that is added, and withReset consumes the mark. For example,
     * reset(); addItem(a); addItem(b) gives a hasCheck = true and leaves b unchanged.
     */
    private fun refreshFromBuilder(builder: WidgetBuilder.() -> Unit) {
        logDebug { util.StringDecoder.h(6, "") }
        menuItems.clear()
        var needsReset = false
        builder(
            object : WidgetBuilder {
                // Builds the children with a throwaway PopupMenu running the nested builder and
                // keeps only its menuItems. Any listeners or width set inside the nested builder
                // are therefore dropped. Group rows always get hasCheck = true.
                override fun group(
                    inline: Boolean,
                    centered: Boolean,
                    separateBackground: Boolean,
                    builder: WidgetBuilder.() -> Unit
                ) {
                    if (!inline) TODO()
                    menuItems.add(
                        withReset(
                            WidgetData(
                                state = WidgetData.TabState.GROUP,
                                hasCheck = true,
                                centered = centered,
                                separateBackground = separateBackground,
                                children = PopupMenu(context, iapManager, builder).menuItems
                            )
                        )
                    )
                }

                override fun setClickListener(listener: (Int) -> Unit) {
                    itemSelectedListener = listener
                }

                override fun setWidth(width: Int) {
                    popupWidth = width
                }

                // create may return null, and the !! then throws. The label comes from the string
                // resource and replaces whatever label create produced.
                override fun addItem(label: Int, builder: ViewSink.() -> Unit) {
                    menuItems.add(
                        withReset(
                            create(
                                context,
                                builder
                            )!!.copy(label = context.getString(label))
                        )
                    )
                }

                override fun setEnabled(enabled: Boolean) {
                    this@PopupMenu.enabled = enabled
                }

                override fun reset() {
                    needsReset = true
                }

                override fun setChangeListener(listener: (Int) -> Unit) {
                    valueListener = listener
                }

                override fun content(
                    builder: ViewSink.() -> Unit
                ) {
                    // Same as addItem, except the row keeps the label that create produced.
                    menuItems.add(
                        withReset(
                            create(
                                context,
                                builder
                            )!!
                        )
                    )
                }

                override fun setChecked(enabled: Boolean) {
                    // Here builder is refreshFromBuilder's parameter, so this records the builder
                    // that is currently running. Passing false clears it.
                    menuBuilder = if (enabled) builder else null
                }

                // Returns the row unchanged unless reset() was called since the last row was
                // added. In that case the row gets hasCheck = true and the flag is cleared, so
                // only one row is marked.
                fun withReset(widgetData: WidgetData) =
                    if (needsReset) {
                        needsReset = false
                        widgetData.copy(hasCheck = true)
                    } else widgetData
            }
        )
    }

    fun showPopupFrom(
        anchor: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        gravity: Int? = null,
        animated: Boolean = true
    ) {
        // Every call creates a new window. The adapter receives menuItems itself, so in-place
        // edits to that list are visible to it.
        val popup = ListPopupWindow(context)
        if (gravity != null) {
            popup.setDropDownGravity(gravity)
        }
        if (!animated) {
            // Zero tells the popup window to play no animation.
            popup.animationStyle = 0
        }

        popup.setBackgroundDrawable(
            context.resources.getDrawable(
                if (blackBackground) {
                    R.drawable.appear_background
                } else {
                    R.drawable.appear_background_white
                }, context.theme
            )
        )
        popup.setAdapter(
            PopupListAdapter(menuItems, largeIcons, blackBackground, popupWidth, iapManager) {
                onItemClick(popup)
            }
        )
        popup.anchorView = anchor
        // The anchor is passed along so a submenu can position itself relative to it.
        popup.setOnItemClickListener { _, view, i, _ ->
            onItemSelected(anchor, view, i, popup)
        }
        popup.horizontalOffset = offsetX
        popup.verticalOffset = offsetY
        popup.isModal = true
        if (popupWidth > 0) {
            popup.width = popupWidth
        }
        // The list view is only available once the popup is shown, so clipping is applied after
        // show(). The null-safe calls cope with it being absent.
        popup.show()
        popup.listView?.clipToOutline = true
        popup.listView?.clipChildren = true
        (popup.listView?.parent as? View)?.clipToOutline = true
        (popup.listView?.parent as? ViewGroup)?.clipChildren = true
    }

    private fun onItemClick(popup: ListPopupWindow){
        // A local copy lets the null check smart-cast the field. When the menu is disabled and no
        // builder was recorded, nothing happens and the popup stays open. Example: the rebuild
        // turns 5 rows into 4, the counts differ, and the popup closes. If it still yields 5 rows,
        // the popup stays open with the refreshed rows.
        val menuBuilder = menuBuilder
        if (enabled) {
            popup.dismiss()
        } else {
            if (menuBuilder != null) {
                val count = menuItems.size
                refreshFromBuilder(menuBuilder)
                popup.setAdapter(
                    PopupListAdapter(menuItems, largeIcons, blackBackground, popupWidth, iapManager) {
                        onItemClick(popup)
                    }
                )
                if (count != menuItems.size) {
                    popup.dismiss()
                }
            }
        }
    }

    private fun onItemSelected(anchor: View, view: View, position: Int, popup: ListPopupWindow) {
        // Uses the list position directly as the menuItems index.
        val data = menuItems[position]
        performItem(view, anchor, position, data) { onItemClick(popup) }
    }

    private fun performItem(
        view: View,
        anchor: View,
        position: Int,
        data: WidgetData,
        dismiss: () -> Unit
    ) {
        // Taps on disabled rows are ignored entirely, so no listener runs.
        if (!data.enabled) return
        when (data.state) {
            // Runs in this order: the row action, then valueListener (skipped when value is 0,
            // which means no value), then itemSelectedListener with the position, then dismiss.
            WidgetData.TabState.ITEM,
            WidgetData.TabState.TOGGLE,
            WidgetData.TabState.GROUP -> {
                data.action?.invoke()
                if (data.value != 0) {
                    valueListener?.invoke(data.value)
                }
                itemSelectedListener?.invoke(position)
                dismiss()
            }
            WidgetData.TabState.SUBMENU -> {
                // Submenu rows use the popup_submenu layout, so the tapped view is bound as a
                // title/subtitle pair. The nested menu is given the subtitle's width.
                val popupItemBinding = LabelPairBinding.bind(view)
                val menu =
                    PopupMenu(context, iapManager) {
                        setWidth(popupItemBinding.subtitleText.width)
                        // A choice in the submenu writes the child's label into the subtitle and
                        // notifies changeListener. It then replaces this row with a copy whose
                        // selected index is the choice, so later binds and reopens show that
                        // choice.
                        setClickListener {
                            popupItemBinding.subtitleText.text = data.children[it].label
                            data.changeListener?.invoke(it)
                            menuItems[position] = menuItems[position].copy(selected = it)
                        }
                    }
                // The submenu lists the children with the currently selected one checked
                menu.menuItems.addAll(
                    data.children.mapIndexed { index, child ->
                        child.copy(checked = index == data.selected)
                    }
                )
                // The drop-down sits below the anchor, so subtracting (anchor height minus
                // subtitle height) puts the submenu's top at the subtitle's bottom edge and its
                // left edge at the subtitle's left. Example: anchor at (100,500) with height 48
                // and subtitle at (160,540) with height 20 give offsetX 60 and offsetY 40 minus
                // 28, which is 12.
                val (anchorX, anchorY) = anchor.getLocationOnScreen()
                val (viewX, viewY) = popupItemBinding.subtitleText.getLocationOnScreen()
                val offsetX = viewX - anchorX
                val offsetY = viewY - anchorY

                menu.showPopupFrom(
                    anchor,
                    offsetX = offsetX,
                    offsetY = offsetY - (anchor.height - popupItemBinding.subtitleText.height)
                )
            }
        }
    }

    /**
     * ListView adapter for the top-level rows. View types follow the state ordinal, so a recycled
     * view is only reused for a row of the same kind and therefore the same layout.
     * getViewTypeCount must count every state for this to hold.
     */
    private class PopupListAdapter(
        private val items: List<WidgetData>,
        private val largeIcons: Boolean,
        private val styleForBlackBackground: Boolean,
        private val popupWidth: Int,
        private val iapManager: LicenseManager,
        private val dismiss: () -> Unit
    ) : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(i: Int) = items[i]
        override fun getItemId(i: Int) = i.toLong()
        override fun getItemViewType(position: Int) =
            items[position].state.ordinal

        override fun getViewTypeCount() =
            WidgetData.TabState.values().size

        /**
         * Reuses the recycled view when one is given and inflates the layout for the row's kind
         * otherwise. The check and icon views are looked up by id because not every layout
         * contains them.
         */
        override fun getView(position: Int, view: View?, container: ViewGroup): View {
            val data = items[position]
            return with(data) {
                val resourceId = when (state) {
                    WidgetData.TabState.ITEM -> R.layout.popup_item
                    WidgetData.TabState.GROUP -> if (largeIcons) R.layout.icon_row_large else R.layout.icon_row_small
                    WidgetData.TabState.SUBMENU -> R.layout.popup_submenu
                    WidgetData.TabState.TOGGLE -> R.layout.image_text_item_3
                }
                (view ?: LayoutInflater.from(container.context).inflate(
                    resourceId,
                    container,
                    false
                )).apply {
                    val checkView = findViewById<View>(R.id.check)
                    checkView?.visibility = if (hasCheck) View.VISIBLE else View.INVISIBLE
                    val iconView = findViewById<View>(R.id.icon_view)
                    iconView?.visibility = if (hasIcon) View.VISIBLE else View.INVISIBLE
                    when(state){
                        WidgetData.TabState.ITEM -> {
                            with (PreviewCardBinding.bind(this)){
                                // A checked row without an icon gets a solid highlight and no
                                // tint. Every other row gets a light tint over a transparent
                                // background.
                                if (checked && !hasIcon) {
                                    backgroundTintList = null
                                    setBackgroundColor(
                                        resources.getColor(
                                            if (styleForBlackBackground) R.color.cyan_white_five_percent else R.color.colorPrimaryDark,
                                            context.theme
                                        )
                                    )
                                } else {
                                    backgroundTintList = resources.getColorStateList(
                                        if (styleForBlackBackground) R.color.white_ten else R.color.white_ten_on_light,
                                        context.theme
                                    )
                                    setBackgroundColor(
                                        Color.TRANSPARENT
                                    )
                                }
                                titleText.text = label
                                titleText.setTextColor(
                                    resources.getColor(
                                        if (hasIcon) R.color.keyborder_black else R.color.white,
                                        context.theme
                                    )
                                )
                                titleText.alpha = if (enabled) 1.0f else 0.25f
                                // Local copies let the null checks smart-cast. An icon takes
                                // precedence over a swatch colour. With neither, the thumbnail is
                                // removed from the layout.
                                val icon = icon
                                if (icon == null) {
                                    val swatchColor = swatchColor
                                    if (swatchColor != null) {
                                        thumbnail.visibility = View.VISIBLE
                                        thumbnail.setImageBitmap(
                                            swatchColor.makeSwatch(60, 60, cornerRadius = 8f, borderWidth = 2)
                                        )
                                        thumbnail.alpha = if (enabled) 1f else 0.25f
                                    } else {
                                        thumbnail.visibility = View.GONE
                                    }
                                } else {
                                    thumbnail.visibility = View.VISIBLE
                                    thumbnail.setImageDrawable(icon)
                                    thumbnail.alpha = if (enabled) 1f else 0.25f
                                }
                                // With benefits required, exactly one of barrier or card shows:
                                // barrier when the user holds every required benefit, card when
                                // any is missing. With none required, both are gone. Example:
                                // requiring {A,B} while holding {A} shows only the card.
                                barrier.visibility =
                                    if (requiredBenefits.isNotEmpty() && requiredBenefits.all { iapManager.getBenefits().contains(it) }) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                card.visibility =
                                    if (requiredBenefits.isNotEmpty() && requiredBenefits.any { !iapManager.getBenefits().contains(it) }) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            }
                        }
                        WidgetData.TabState.GROUP -> {
                            // Every bind attaches a new horizontal GroupAdapter. Its width budget
                            // is popupWidth minus the recycler's start and end padding.
                            val recyclerView =
                                if (largeIcons) {
                                    LargeIconRowBinding.bind(this).recyclerView
                                } else {
                                    RecyclerBinding.bind(this).recyclerView
                                }
                            if (separateBackground) {
                                setBackgroundColor(
                                    resources.getColor(R.color.color_primary_05dp, context.theme)
                                )
                            } else {
                                setBackgroundColor(
                                    Color.TRANSPARENT
                                )
                            }
                            recyclerView.layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
                            recyclerView.adapter = GroupAdapter(
                                data,
                                largeIcons,
                                popupWidth = popupWidth - recyclerView.paddingStart - recyclerView.paddingEnd,
                                dismiss = { dismiss() })
                            // Scrolls so that the first checked child is in view.
                            val selectedItem = children.indexOfFirst { it.checked }
                            recyclerView.scrollToPosition(selectedItem)
                            if (recyclerView.itemDecorationCount > 0) {
                                for (index in 0 until recyclerView.itemDecorationCount) {
                                    recyclerView.removeItemDecorationAt(index)
                                }
                            }
                        }
                        WidgetData.TabState.SUBMENU -> {
                            with(LabelPairBinding.bind(this)){
                                titleText.text = label
                                // selected is clamped into the child range, so with 3 children a
                                // stored 5 shows child 2.
                                subtitleText.text = children[selected.coerceIn(children.indices)].label
                            }
                        }
                        WidgetData.TabState.TOGGLE -> {
                            with(ImageTextItemBinding3.bind(this)){
                                text.text = label
                                // The icon's activated state mirrors the toggle.
                                icon.isActivated = toggled
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Horizontal adapter for a group's children. The layout is fixed once from largeIcons, and
     * onCreateViewHolder picks a binding from it, ignoring viewType.
     */
    private class GroupAdapter(
        private val groupItem: WidgetData,
        private val largeIcons: Boolean,
        private val popupWidth: Int,
        private val dismiss: () -> Unit
    ) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {
        private val layoutRes = if (largeIcons) {
            R.layout.icon_overlay_view
        } else {
            R.layout.popup_group_item
        }
        private val children = groupItem.children

        override fun getItemCount() = children.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GroupViewHolder = when(layoutRes){
            R.layout.popup_group_item ->
                GroupViewHolder(
                    PopupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            R.layout.icon_overlay_view ->
                GroupViewHolder(
                    ImageOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else -> throw UnsupportedOperationException()
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(children[position])
        }

        inner class GroupViewHolder(
            private val binding: ViewBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: WidgetData) {
                // Centered groups split the budget evenly with integer division. Example: 280
                // across 4 children gives 70 each, and any remainder is dropped. bind only runs
                // for existing positions, so children is never empty here.
                if (groupItem.centered) {
                    itemView.layoutParams = itemView.layoutParams.apply {
                        width = popupWidth / children.size
                    }
                }
                when (binding) {
                    is ImageOverlayBinding -> {
                        binding.overlayImage.setImageDrawable(item.icon)
                        binding.overlayImage.alpha = if (item.enabled) 1f else 0.25f
                        // A checked child is marked with an overlay in the large layout or a
                        // divider in the small one.
                        binding.overlayView.visibility = if (item.checked) View.VISIBLE else View.GONE
                    }
                    is PopupItemBinding -> {
                        binding.image.setImageDrawable(item.icon)
                        binding.image.alpha = if (item.enabled) 1f else 0.25f
                        binding.divider.visibility = if (item.checked) View.VISIBLE else View.GONE
                    }
                    else -> throw UnsupportedOperationException()
                }
                // A cell tap runs only the child's action and then the parent's dismiss path. The
                // position and value listeners are not called.
                itemView.setOnClickListener {
                    item.action?.invoke()
                    dismiss()
                }
            }
        }
    }
}
