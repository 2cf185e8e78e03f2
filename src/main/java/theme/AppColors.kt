package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the number keypad: key text, digit keys, function keys and the action key. */
class AppColors(
    val textColor: Color,
    val keyColor: Color,
    val functionKeyColor: Color,
    val accentColor: Color,
)

/** The keypad colours in effect; by default those of the editor's keypad (`KeypadFragment`). */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(Color.White, Color(0xFF3C4043), Color(0xFF3C4043), Color(0xFF1A73E8))
}
