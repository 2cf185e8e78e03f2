package app.creator.optin

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that places the element 8dp after [buttonA] and links both of its
 * horizontal anchors to the parent.
 */
internal class OptInCardThirdStyler(
    private val buttonA: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(w: ConstrainScope) {
        applyStyle(w)
    }

    fun applyStyle(w: ConstrainScope) {
        with(w) {
            top.linkTo(buttonA.bottom, 8.0f.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
