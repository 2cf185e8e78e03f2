package richtext

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat
import styling.TextStyleState

/** Makes the status bar clear, with dark icons over the screen's light content. */
@Composable
fun TextStyleState.StyledTextToggle() {
    val window = window ?: return
    SideEffect {
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}

/** Makes the navigation bar clear, with dark buttons over the screen's light content. */
@Composable
fun StyledText(state: TextStyleState) {
    val window = state.window ?: return
    SideEffect {
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true
    }
}
