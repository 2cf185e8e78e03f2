package app.export6

import android.content.Context
import android.view.View

/** Whether the screen is laid out right to left (the export options' slide animations turn with it). */
internal object LayoutDirections {
    fun isRtl(context: Context): Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
