/*
 * Function that dismisses the given popup window when invoked; the named exception type is
 * swallowed in both invoke and dismissWindow.
 */
package com.prinovo.widget

import android.widget.PopupWindow

internal class DismissPopupAction(private val window: PopupWindow) : Function0<Unit> {
    override fun invoke() {
        try {
            dismissWindow()
        } catch (e: `LayerCopyPasteMenuPopup$showFrom$1$3$ParseException`) {
        }
    }

    fun dismissWindow() {
        try {
            window.dismiss()
        } catch (e: `LayerCopyPasteMenuPopup$showFrom$1$3$ParseException`) {
        }
    }
}
