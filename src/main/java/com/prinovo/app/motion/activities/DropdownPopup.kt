/*
 * Builds and shows a dropdown menu anchored to a view, listing items the caller supplies. Callers
 * add items and may set a width, then call show. Show sizes the popup, fills a list through an
 * adapter and handles row clicks. The adapter draws each row's label, icon or color swatch,
 * selection background and badge. The width and height are kept in fields, so sizes worked out on
 * one show are reused by later shows of the same instance.
 */
package com.prinovo.app.motion.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import app.export6.BadgeType
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.makeSwatch
import app.ui.binding.ImageTextItemBinding2 as ImageTextItemBinding
import app.ui.binding.ListDropdownBinding

class DropdownPopup (private val context: Context) {

    /**
     * The adapter gets this same list, and the click handler reads it by position, so a row's
     * position matches its index here.
     */
    private val items = ArrayList<MenuItem>()
    /**
     * Zero means not yet worked out; show fills it in from the number of items and keeps it.
     */
    private var menuHeight = 0
    private var menuWidth  = 0

    /**
     * Only takes effect if called before show. Zero lets show fall back to the default dimension.
     */
    fun setMenuWidth(width: Int) {
        menuWidth = width
    }

    /**
     * Create and show the dropdown to anchor from the given view.
     * @param anchor the view that will be the origin of the menu
     * @param xOffset px offset in x direction
     * @param yOffset px offset in y direction
     * @param onDismiss callback when the dropdown is dismissed.
     */
    fun show(
        anchor: View,
        xOffset: Int = 0,
        yOffset: Int = 0,
        onDismiss: (() -> Unit)? = null
    ) {
        // If the menu width/height was not set beforehand, use default values.
        if (menuWidth == 0) {
            menuWidth = anchor.resources.getDimensionPixelSize(R.dimen.add_menu_popup_width)
        }
        if (menuHeight == 0) {
            // At most 8 items tall, then the list scrolls inside the popup
            menuHeight = if (items.size >= 8) {
                anchor.resources.getDimensionPixelSize(R.dimen.menu_item_height) * 8
            } else {
                anchor.resources.getDimensionPixelSize(R.dimen.menu_item_height) * items.size
            }
        }

        // Outside touches and focus are enabled so that tapping away from the popup closes it.
        val popupWindow = PopupWindow(context).apply {
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(context.resources, R.drawable.custom_dropdown_shadow, context.theme)
            )
        }

        val popupView = View.inflate(context, R.layout.list_dropdown, null)
        popupWindow.contentView = popupView

        val popupBinding = ListDropdownBinding.bind(popupWindow.contentView)!!

        // The adapter draws rows from the same items list that the click handler indexes below.
        popupBinding.itemList.adapter = MenuAdapter(items)
        popupBinding.itemList.setOnItemClickListener { parent, view, position, id ->
            val item = items[position]
            // A click on a disabled row does nothing and the popup stays open. For an enabled row
            // the action runs first, and the dismiss that follows then fires onDismiss.
            if (item.enabled) {
                item.action?.invoke()
                // Close the dropdown
                popupWindow.dismiss()
            }
        }

        // Only positive sizes are applied; anything else leaves the popup's own size as it is.
        if (menuWidth > 0) popupWindow.width = menuWidth
        if (menuHeight > 0) popupWindow.height = menuHeight

        popupBinding.itemList.apply {
            // Clipping both the list and its parent keeps rows drawn inside the outline of the
            // popup background.
            clipToOutline = true
            clipChildren = true
            (parent as? View)?.clipToOutline = true
            (parent as? ViewGroup)?.clipChildren = true
        }

        // Show each scroll indicator only while the list can still scroll in its direction
        fun updateScrollIndicators() {
            val lv = popupBinding.itemList

            // canScrollVertically(-1) is true while content remains above the visible rows, and +1
            // while content remains below.
            if (lv.canScrollVertically(-1))
                popupBinding.arrowImage.visibility =  View.VISIBLE
            else{
                popupBinding.arrowImage.visibility =  View.INVISIBLE
            }

            if (lv.canScrollVertically(+1))
                popupBinding.iconImage.visibility =  View.VISIBLE
            else{
                popupBinding.iconImage.visibility =  View.INVISIBLE
            }
        }

        popupBinding.itemList.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateScrollIndicators()
        }

        // This runs for every dismissal, whether it comes from a row click or a tap outside.
        popupWindow.setOnDismissListener {
            onDismiss?.invoke()
        }

        // XOffset / YOffset relative to the anchor view
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }

    /**
     * Items are appended after any already added, and duplicates are kept.
     */
    fun addItems(collection: Collection<MenuItem>) {
        items.addAll(collection)
    }

    /**
     * When both icon and swatch are set, the icon is shown. A null action means a click on an
     * enabled item only closes the menu.
     */
    data class MenuItem(
        val icon: Drawable? = null,
        val enabled: Boolean = true,
        val label: String = "",
        val swatch: SolidColor? = null,
        val selected: Boolean = false,
        val premiumBadge: BadgeType? = null,
        val action: (() -> Unit)? = null)


    /**
     * Adapter that uses `item_menu_image_text`.
     */
    private class MenuAdapter(private val items: List<MenuItem>) : BaseAdapter() {

        override fun getCount(): Int = items.size
        override fun getItem(position: Int): Any = items[position]
        /**
         * Each row's id is simply its position.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]
            // Recycled rows are reused, so every branch below sets the background and visibility
            // explicitly to clear whatever an earlier item left.
            val view = convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_image_text, parent, false)

            val binding = ImageTextItemBinding.bind(view)

            // A selected row gets a solid color. Other rows get the ripple tint and a transparent
            // background, which also clears the color a recycled selected row carried.
            if (item.selected) {
                view.setBackgroundColor(view.resources.getColor(R.color.app_bg_menu_btn_selected, view.context.theme))
            }else{
                view.backgroundTintList =
                    view.resources.getColorStateList(R.color.material_list_ripple, view.context.theme)
                view.setBackgroundColor(0)
            }

            binding.titleText.text = item.label
            // Disabled items stay visible but are drawn at a quarter of full opacity.
            binding.titleText.alpha = if (item.enabled) 1f else 0.25f

            if (item.icon == null) {
                if (item.swatch != null) {
                    binding.leadingIcon.visibility = View.VISIBLE
                    binding.leadingIcon.setImageBitmap(
                        makeSwatch(item.swatch, 60, borderWidth = 0f, cornerRadius = 8f, borderColor = 0)
                    )
                }else{
                    binding.leadingIcon.visibility = View.GONE
                }
            }else {
                binding.leadingIcon.visibility = View.VISIBLE
                binding.leadingIcon.setImageDrawable(item.icon)
            }

            // BADGE_ICON shows only the badge icon and TRAILING_ICON shows only the trailing icon.
            // A null badge hides both.
            if (item.premiumBadge != null) {
                when (item.premiumBadge) {
                    BadgeType.BADGE_ICON -> {
                        binding.badgeIcon.visibility = View.VISIBLE
                        binding.trailingIcon.visibility = View.GONE
                    }
                    BadgeType.TRAILING_ICON -> {
                        binding.badgeIcon.visibility = View.GONE
                        binding.trailingIcon.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            } else {
                binding.badgeIcon.visibility = View.GONE
                binding.trailingIcon.visibility = View.GONE
            }

            return view
        }
    }
}
