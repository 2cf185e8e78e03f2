package app.windowsize

import android.app.Activity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.toComposeRect
import app.window.WindowMetricsCalculator
import androidx.compose.runtime.Composable

/**
 * Computes the [WindowSizeClass] for a given [Activity].
 */
@Composable
public fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    // The value is read but not used.
    LocalConfiguration.current
    val density = LocalDensity.current
    val size = with(density) {
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
            .bounds
            .toComposeRect()
            .size
            .toDpSize() // Convert pixels to DP
    }
    return WindowSizeClass.fromSize(size)
}
