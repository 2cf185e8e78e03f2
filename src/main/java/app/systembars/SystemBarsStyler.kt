package app.systembars

import androidx.compose.ui.graphics.Color

public interface SystemBarsStyler {
    /**
     * Sets the status bar color and its icons to dark (true) or light (false).
     */
    public fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * Sets the navigation bar color, its icons to dark (true) or light (false)
     * and whether its contrast is enforced.
     */
    public fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    /**
     * Convenience method to update both bars at once.
     */
    public fun setSystemBarColors(
        color: Color,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        // Both bars get the same color, icon choice and transform. The status bar is set first.
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(color, darkIcons, isNavigationBarContrastEnforced, transformColorForLightContent)
    }
}
