package styling

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The window whose system bars a screen drawn behind them styles. */
class TextStyleState(val window: Window?)

@Composable
fun rememberTextStyleState(): TextStyleState {
    val context = LocalContext.current
    return remember(context) { TextStyleState((context as? Activity)?.window) }
}
