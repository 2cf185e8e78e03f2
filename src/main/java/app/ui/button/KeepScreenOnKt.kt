/*
 * Keeps the screen on while this composable stays composed.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

@Composable
internal fun KeepScreenOn() {
    val view = LocalView.current
    // A constant key runs the effect once, not on every recomposition.
    DisposableEffect(key1 = Unit, effect = KeepScreenOnEffect(view))
}
