package app.button

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Renders the right-action button with the given arguments.
 */
@Composable
fun RightActionButtonLambda(scope: RowScope, tint: Long, enabled: Boolean, onClick: () -> Unit) {
    ProjectIconBadge(scope, tint, enabled, onClick)
}
