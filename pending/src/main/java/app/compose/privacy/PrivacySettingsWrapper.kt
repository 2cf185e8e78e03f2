package app.compose.privacy

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import layout.insetsPadding
import app.ui2.BackPressHandler
import systembars.SystemBarsColor
import systembars.SystemBarsStyle
import systemui.rememberSystemUiController
import theme.ScreenBackground

@Composable
fun PrivacySettingsWrapper(
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    content: @Composable () -> Unit
) {
    // Style the system bars before drawing the screen.
    val systemUiController = rememberSystemUiController()
    SystemBarsStyle(systemUiController, true)
    SystemBarsColor(systemUiController)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ScreenBackground
    ) {
        Column(modifier = Modifier.insetsPadding()) {
            PrivacySettingsTopBar(onBack, onNavigate)
            content()
        }
        // A back press goes the same way as the top bar's back action.
        BackPressHandler(onBack = remember(onBack) { { onBack() } })
    }
}
