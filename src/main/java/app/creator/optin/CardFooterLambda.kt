package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

/**
 * Links the scope's anchors to [reference], [sideReference] and the parent, then sets its width.
 *
 * @param reference the reference whose anchor the first anchor is linked to
 * @param sideReference the reference whose anchor the second anchor is linked to
 */
internal class CardFooterLambda(private val reference: ConstrainedLayoutReference, private val sideReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(reference.bottom, 20.dp)
            start.linkTo(sideReference.end, 8f.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
