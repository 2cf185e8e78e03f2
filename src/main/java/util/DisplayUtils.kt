package util

import android.content.Context
import android.view.WindowManager
import app.util2.dpToPx

/** Screen measures and the window manager, for views laid over a window. */
object DisplayUtils {
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)

    /** The context's window manager, looked up by its type; null where the context has none. */
    fun windowManager(context: Context): WindowManager? = context.getSystemService(WindowManager::class.java)
}
