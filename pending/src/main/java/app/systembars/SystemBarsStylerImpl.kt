/*
 * Colors the window's status and navigation bars and sets their icon appearance through an insets
 * controller fetched once for the window and root view. Each color setter first updates icon
 * appearance through the controller, then writes an ARGB color to the window. A null window makes
 * every operation a no-op, since the controller is then null too.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color

/**
 * Applies system bar colors and icon appearance to the given window.
 */
public class SystemBarsStylerImpl(view: View, window: Window?) : SystemBarsStyler {

    private val rootView = view
    private val window: Window? = window

    /**
     * Created once at construction and stays null when no window is given, so every controller
     * call below is skipped.
     */
    private val insetsController = if (window != null) {
        WindowCompat.getInsetsController(window, rootView)
    } else null

    public fun setLightStatusBars(value: Boolean): Unit {
        insetsController?.Z(value)
    }

    override public fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightStatusBars(darkIcons)
        // Dark icons that the controller cannot show get a color adjusted for light content
        window?.apply {
            // Example: with darkIcons false the color is used as is; with darkIcons true and r5()
            // false or a null controller, transformColorForLightContent(color) is written instead.
            this.statusBarColor = (
                if (!darkIcons || (insetsController?.r5() == true))
                    color else transformColorForLightContent(color)
            ).toArgb()
        }
    }

    public fun setLightNavigationBars(value: Boolean): Unit {
        insetsController?.qu(value)
    }

    override public fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightNavigationBars(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        window?.apply {
            // Same choice as for the status bar, but keyed on h() rather than r5().
            navigationBarColor = (
                if (!darkIcons || (insetsController?.h() == true))
                    color else transformColorForLightContent(color)
            ).toArgb()
        }
    }

    public fun setNavigationBarContrastEnforced(value: Boolean) {
        // Below API 29 the contrast flag is ignored entirely.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.run { this.apply { WindowApi29.setNavigationBarContrastEnforced(this, value) } }
        }
    }
}
