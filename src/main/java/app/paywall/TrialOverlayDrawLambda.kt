/*
 * Supplies ConstraintLayout constraints that place an element below the parent top and above one
 * reference, and to the left of another.
 */
package app.paywall

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TrialOverlayDrawLambda(
    private val buttonModel: ConstrainedLayoutReference,
    private val buttonModel2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        drawTrialOverlay(scope)
    }

    fun drawTrialOverlay(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // Bottom stops at the first reference's top, so height is bounded by it.
        scope.bottom.linkTo(buttonModel.top)
        scope.start.linkTo(scope.parent.start, 20.0f.dp)
        // A 16 dp gap separates the end from the second reference.
        scope.end.linkTo(buttonModel2.start, 16.0f.dp)
        // Width stretches between the 20 dp start margin and that gap.
        scope.width = Dimension.fillToConstraints
    }
}
