/*
 * Constraint block, usable as a plain function value, that places an element below the background
 * and stops it at the border's top.
 */
package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardLayoutLambda(
    private val background: ConstrainedLayoutReference,
    private val border: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(background.bottom)
        scope.start.linkTo(background.start)
        scope.end.linkTo(background.end)
        scope.bottom.linkTo(border.top)
        // The width follows the start and end links to the background rather than the content.
        scope.width = Dimension.fillToConstraints
    }
}
