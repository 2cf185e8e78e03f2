package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


/**
 * Links the scope's anchors to [reference] and to the parent, all without margins.
 *
 * @param reference the reference whose anchor the first anchor is linked to
 */
internal class CardHeaderLambda(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
