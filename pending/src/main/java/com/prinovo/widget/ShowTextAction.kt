/*
 * When invoked, shows the item's label in the binding's subtitle text, then runs the item's
 * selection callback if it has one.
 */
package com.prinovo.widget

import app.ui.binding.LabelPairBinding

internal class ShowTextAction(
    private val holder: LabelPairBinding,
    private val item: CancelClickListener2.MenuItemHolder
) : Function0<Unit> {
    override fun invoke() {
        try {
            showText()
        } catch (e: `LayerCopyPasteMenuPopup$onItemClick$1$IOException`) {
        }
    }

    fun showText() {
        holder.subtitleText.text = item.label()
        item.onSelected()?.invoke()
    }
}
