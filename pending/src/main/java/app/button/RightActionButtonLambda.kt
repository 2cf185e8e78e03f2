package app.button

import androidx.compose.runtime.Composable
import h.xy

/**
 * Renders the right-action button with the given arguments.
 */
@Composable
fun RightActionButtonLambda(scope: xy, tint: Long, enabled: Boolean, onClick: () -> Unit) {
    ProjectIconBadge(scope, tint, enabled, onClick)
}
