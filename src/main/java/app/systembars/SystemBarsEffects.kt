package app.systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** Makes the system bars transparent, for a screen drawn behind them. */
@Composable
fun ApplySystemBarsStyle(controller: SystemUiController, darkIcons: Boolean = false) {
    SideEffect {
        controller.setSystemBarsColor(Color.Transparent, darkIcons = darkIcons)
    }
}

/** Light icons on the system bars, for a dark screen behind them. */
@Composable
fun ApplySystemBarsIcons(controller: SystemUiController) {
    SideEffect {
        controller.statusBarDarkContentEnabled = false
        controller.navigationBarDarkContentEnabled = false
    }
}
