/*
 * Holds a view together with its popup window as one value, equal to another holder only when both
 * the view and the window are equal.
 */
package app.util2

import android.view.View
import android.widget.PopupWindow

class PopupHolder(val view: View, val popupWindow: PopupWindow) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupHolder) return false

        if (view != other.view) return false
        if (popupWindow != other.popupWindow) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both field hashes with the 31 multiplier, matching the fields used by equals.
        var result = view.hashCode()
        result = 31 * result + popupWindow.hashCode()
        return result
    }


    override fun toString(): String {
        return "${util.StringDecoder.h("", 6)}$view${util.StringDecoder.h("", 72)}$popupWindow)"
    }
}
