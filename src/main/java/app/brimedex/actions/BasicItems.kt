package app.brimedex.actions

import android.content.Context
import app.menu.MenuItem2
import com.prinovo.app.motion.R
import install.Analytics

/** The items every debug menu has, whatever the app registers. */
object BasicItems {
    fun registerItems(menu: Analytics, context: Context) {
        menu.updateItem(
            Analytics.Section.MAIN,
            MenuItem2.ActionItem(context.getString(R.string.debug_menu_close_app), "✖") {
                MenuItem2.ActionItem.ItemResult.RELOAD
            }
        )
    }
}
