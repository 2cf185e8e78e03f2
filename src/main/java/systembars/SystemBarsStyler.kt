package systembars

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Colours the window's status and navigation bars; [lightIcons] asks for light icons on them. */
class SystemBarsStyler(private val window: Window?) {
    fun setStatusBarColor(argb: Color, lightIcons: Boolean) {
        val window = window ?: return
        window.statusBarColor = argb.toArgb()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }

    fun setNavigationBarColor(argb: Color, lightIcons: Boolean) {
        val window = window ?: return
        window.navigationBarColor = argb.toArgb()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !lightIcons
    }
}

/** The styler of the window that shows this composition. */
@Composable
fun rememberSystemBarsStyler(): SystemBarsStyler {
    val view = LocalView.current
    return remember(view) { SystemBarsStyler((view.context as? Activity)?.window) }
}
