/*
 * Inflates a layout into a new FrameLayout and wraps it in a focusable, content-sized PopupWindow.
 * The window is shown centered over the parent view's window, and the view and window are returned
 * together in a PopupHolder.
 */
package app.util2

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import util.StringDecoder

object PopupFactory {
    fun createPopupWindow(layoutRsrcId: Int, parentView: View): PopupHolder {
        val contentFrame = FrameLayout(parentView.context)
        // With attachToRoot true, inflate returns the root, so popupView is contentFrame itself.
        val popupView = LayoutInflater.from(parentView.context).inflate(layoutRsrcId, contentFrame, true)
        val popupWindow = PopupWindow(contentFrame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Zero specs mean UNSPECIFIED, so the view reports its natural size.
        popupView.measure(0, 0)

        val wm = parentView.context.getSystemService(StringDecoder.decode(6, "")) as WindowManager
        val screenSize = Point()
        wm.defaultDisplay.getSize(screenSize)

        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0)
        return PopupHolder(popupView, popupWindow)
    }
}
