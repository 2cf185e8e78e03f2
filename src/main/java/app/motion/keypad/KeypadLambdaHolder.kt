package app.motion.keypad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Holds the shared composable lambda instance wrapping [KeypadContentComposable]. */
object KeypadLambdaHolder {
    val lambda: @Composable RowScope.() -> Unit = KeypadContentComposable
}
