package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

internal class LayerStrokeFunction(
    private val button: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // Top sits 18 below the reference's bottom; start and end follow the parent with no offset.
        scope.top.linkTo(button.bottom, 18.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
