package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * Passing one reference as both fill and stroke makes all four edges follow that reference.
 */
internal class LayerFillAndStrokeFunction(
    private val fill: ConstrainedLayoutReference,
    private val stroke: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // Top, start and end follow the first reference, bottom follows the second one's bottom
        scope.top.linkTo(fill.bottom)
        scope.start.linkTo(fill.start)
        scope.end.linkTo(fill.end)
        scope.bottom.linkTo(stroke.top)

        scope.height = Dimension.fillToConstraints
    }
}
