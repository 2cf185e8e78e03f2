/*
 * Callers queue PopupItems through the addItem overloads and set listeners, then call show, which
 * wraps the same list in a new ListView and PopupWindow under the anchor. A click reaches
 * handleItemClick, which closes the window, runs the item's own callback and then reports the
 * item's id and position to the single stored listener. Items and listeners belong before show,
 * because the adapter is never told that the list changed.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import app.ui.binding.LabelPairBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.SolidColor

/**
 * A drop-down list of actions shown under an anchor view. Each item runs its own action when picked,
 * and the item-selected listener hears its id; a checked item is shown activated, a colour item
 * carries a swatch of its colour.
 */
class ActionPopup(
    private val context: Context,
    private val licenseManager: LicenseManager?,
    private val focusable: Boolean = true
) {
    /**
     * One row: title text, the id reported on selection, whether it shows activated, an optional
     * swatch colour and an optional action.
     */
    class PopupItem(
        val title: String,
        val id: Int,
        val checked: Boolean,
        val color: Int?,
        val callback: (() -> Unit)?
    ) {
        fun description(): String = title

        override fun toString(): String = title
    }

    private val items = ArrayList<PopupItem>()
    private var onItemSelected: ((View, Int, Int) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    /** The popup's width in pixels; wrap content when not set. */
    @set:JvmName("changeWidth")
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setMenuWidth(width: Int) = setWidth(width)

    /**
     * Uses the caller's id. The other two overloads use the item count before adding, so the third
     * item gets id 2, whatever ids were passed here.
     */
    fun addItem(titleRes: Int, id: Int) {
        items.add(PopupItem(context.getString(titleRes), id, false, null, null))
    }

    fun addItem(title: String, checked: Boolean = false, action: (() -> Unit)? = null) {
        items.add(PopupItem(title, items.size, checked, null, action))
    }

    fun addColorItem(title: Int, checked: Boolean = false, color: SolidColor, action: () -> Unit) {
        items.add(PopupItem(context.getString(title), items.size, checked, color.toInt(), action))
    }

    /** [listener] hears the picked item's id. */
    fun setOnItemSelected(listener: (Int) -> Unit) {
        // Both overloads fill one slot, so the last listener set replaces any earlier one.
        onItemSelected = { _, id, _ -> listener(id) }
    }

    /** [listener] hears the anchor, the picked item's id and its position. */
    fun setOnItemSelected(listener: (View, Int, Int) -> Unit) {
        onItemSelected = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) = setOnItemSelected(listener)

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    /**
     * Each call builds a fresh list and window. An onDismiss passed here wins over the stored one,
     * and the window gets a dismiss callback only if one of them exists.
     */
    fun show(anchor: View, onDismiss: (() -> Unit)? = null) {
        val list = ListView(context)
        list.adapter = ItemAdapter(items)
        val popup = PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
        popup.setBackgroundDrawable(ColorDrawable(0xFF303030.toInt()))
        // Together with the background drawable set above, this lets a touch outside the window
        // close it.
        popup.isOutsideTouchable = true
        list.onItemClickListener = PopupItemClickListener(this, anchor, popup)
        val dismissAction = onDismiss ?: this.onDismiss
        if (dismissAction != null) popup.setOnDismissListener(DismissCallback(dismissAction))
        popup.showAsDropDown(anchor)
    }

    private class ItemAdapter(private val items: List<PopupItem>) : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = items[position].id.toLong()

        /**
         * Ignores convertView and inflates a new row each time.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]
            val binding = LabelPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.titleText.text = item.title
            binding.root.isActivated = item.checked
            // Compound drawables are drawn at their own bounds, so the swatch is sized to 48×48
            // px. A null colour leaves the start slot empty.
            binding.titleText.setCompoundDrawablesRelative(
                item.color?.let { ColorDrawable(it).apply { setBounds(0, 0, 48, 48) } }, null, null, null
            )
            // Only colour items tint the divider. Other rows keep the layout's own divider.
            item.color?.let { binding.divider.setBackgroundColor(it) }
            return binding.root
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(owner: ActionPopup, anchor: View, popup: PopupWindow, adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The position indexes the owner's list directly, so it must match the list given to
            // the adapter.
            val item = owner.items[position]
            // The window closes first, then the item's action runs, then the listener hears the
            // id.
            PopupDismisser(popup).invoke()
            item.callback?.invoke()
            owner.onItemSelected?.invoke(anchor, item.id, position)
        }

        @JvmStatic
        fun runCallback(callback: () -> Unit) {
            callback()
        }
    }

    /**
     * Dismisses the window and swallows PopupDelayFailure at both levels.
     */
    private class DelayedPopupDismisser(private val window: PopupWindow) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupDelayFailure) {}
        }
        fun perform() {
            try {
                window.dismiss()
            } catch (e: PopupDelayFailure) {}
        }
    }

    /**
     * Puts the item's description into the subtitle, then runs the item's action, swallowing
     * PopupTextFailure.
     */
    private class PopupTextUpdater(private val binding: LabelPairBinding, private val item: PopupItem) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupTextFailure) {}
        }
        fun perform() {
            try {
                binding.subtitleText.text = item.description()
                item.callback?.invoke()
            } catch (e: PopupTextFailure) {}
        }
    }

    /**
     * Used by handleItemClick. It dismisses the window and swallows PopupDismissFailure.
     */
    private class PopupDismisser(private val window: PopupWindow) : () -> Unit {
        override fun invoke() {
            try {
                perform()
            } catch (e: PopupDismissFailure) {}
        }
        fun perform() {
            try {
                window.dismiss()
            } catch (e: PopupDismissFailure) {}
        }
    }

    /**
     * Returns a string from StringTableAlt.StringDecoder followed by the item's title, which comes
     * from toString.
     */
    private class PopupDescriptionBuilder(private val item: PopupItem) : () -> String {
        override fun invoke(): String {
            return StringBuilder().apply {
                append(StringTableAlt.StringDecoder.decode("", 107))
                append(item)
            }.toString()
        }
    }
}
