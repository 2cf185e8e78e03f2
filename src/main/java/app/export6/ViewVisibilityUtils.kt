package app.export6

import android.view.View

object ViewVisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.showIf(visible: Boolean) = ViewVisibilityUtils.setVisible(this, visible)
