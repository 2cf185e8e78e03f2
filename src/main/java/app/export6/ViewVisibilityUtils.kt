package app.export6

import android.view.View

object ViewVisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
