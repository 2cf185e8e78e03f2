/*
 * Wraps a privacy settings screen in a full-size themed surface, styling the system bars through
 * one remembered controller, then stacking the top bar above the caller's content. The back
 * handler's lambda is remembered per onBack, so it is rebuilt only when onBack changes.
 */
package app.compose.privacy

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding as insetsPadding
import app.compose.privacy.PrivacySettingsTopBarHost.PrivacySettingsTopBar
import compose.typography.ThemeAccess
import app.ui2.BackPressHandler
import app.systembars.ApplySystemBarsIcons as SystemBarsColor
import app.systembars.ApplySystemBarsStyle as SystemBarsStyle
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * onNavigate is only passed on to the top bar; this wrapper never calls it itself.
 */
@Composable
fun PrivacySettingsWrapper(
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    content: @Composable () -> Unit
) {
    // Style the system bars before drawing the screen.
    val systemUiController = rememberSystemUiController()
    SystemBarsStyle(systemUiController)
    SystemBarsColor(systemUiController)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeAccess.colors.baseBackground
    ) {
        // Padding sits on the column rather than the surface, so the background fills behind the
        // system bars while the top bar and content stay clear of them.
        Column(modifier = Modifier.insetsPadding()) {
            PrivacySettingsTopBar(onBack, onNavigate)
            content()
        }
        // A back press goes the same way as the top bar's back action.
        BackPressHandler(handler = remember(onBack) { { onBack() } })
    }
}
