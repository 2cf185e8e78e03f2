/*
 * Maps the current screen width in dp to a window width size class.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

fun Context.windowWidthSizeClass(): WindowWidthSizeClass {
    val width = resources.configuration.screenWidthDp.toFloat()
    // Both bounds are exclusive: 599 dp gives Compact, 600 dp gives Medium, and 840 dp gives
    // Expanded.
    return when {
        width < 600f -> WindowWidthSizeClass.Compact
        width < 840f -> WindowWidthSizeClass.Medium
        else -> WindowWidthSizeClass.Expanded
    }
}
