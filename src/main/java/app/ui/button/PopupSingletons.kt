package app.ui.button

import androidx.compose.runtime.Composable

/**
 * Shares one composable lambda that invokes the empty PopupSingletonLambda instance, drawing
 * nothing.
 */
object PopupSingletons {
    val content: @Composable () -> Unit = { PopupSingletonLambda.instance() }
}
