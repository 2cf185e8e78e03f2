/*
 * Fills the screen with the theme's base background and shows the given content inside padding
 * that keeps it clear of the system bars, after two helpers receive one remembered system bars
 * controller.
 */
package app.compose.privacy

import compose.typography.ThemeAccess
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.systembars.ApplySystemBarsIcons as ApplySystemBarsColor
import app.systembars.ApplySystemBarsStyle
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController

@Composable
internal fun ContentSurface(content: @Composable () -> Unit) {
    // Both helpers get this single controller instance, so they act on the same system bars.
    val systemBarsController = rememberSystemBarsController()
    ApplySystemBarsStyle(systemBarsController)
    ApplySystemBarsColor(systemBarsController)
    // The background comes before the padding, so it also paints the area behind the bars.
    Box(
        modifier =
            Modifier.Companion
                .background(ThemeAccess.colors.baseBackground)
                .fillMaxSize()
                .systemBarsPadding(),
    ) { content() }
}
