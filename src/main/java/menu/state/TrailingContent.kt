/*
 * Lists what may trail a menu row: a composable to draw, nothing, or hidden.
 */
package menu.state

import androidx.compose.runtime.Composable

sealed class TrailingContent {
    class ComposableContent(val content: @Composable () -> Unit): TrailingContent()
    object EmptyContent: TrailingContent()
    object HiddenContent: TrailingContent()
}
