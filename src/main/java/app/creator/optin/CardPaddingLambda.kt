package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

/**
 * Links two anchors of the scope to [reference] and one to the parent with a margin of 7.
 *
 * @param reference the reference the scope is aligned with
 */

internal class CardPaddingLambda(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(reference.top)
            start.linkTo(parent.start, 7f.dp)
            bottom.linkTo(reference.bottom)
        }
    }
}
