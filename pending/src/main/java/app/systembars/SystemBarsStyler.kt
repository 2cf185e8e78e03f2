package app.systembars

import app.graphics.cq_2

public interface SystemBarsStyler {
    /**
     * Sets the status bar color and its icons to dark (true) or light (false).
     */
    public fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (cq_2) -> cq_2
    )

    /**
     * Sets the navigation bar color, its icons to dark (true) or light (false)
     * and whether its contrast is enforced.
     */
    public fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (cq_2) -> cq_2,
    )

    /**
     * Convenience method to update both bars at once.
     */
    public fun setSystemBarColors(
        color: Long,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (cq_2) -> cq_2,
    ) {
        // Both bars get the same color, icon choice and transform. The status bar is set first.
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(color, darkIcons, isNavigationBarContrastEnforced, transformColorForLightContent)
    }
}
