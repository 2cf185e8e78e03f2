package app.creator.optin

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that places the element 20dp after [buttonA], 8dp off [buttonB],
 * links its other horizontal anchor to the parent and lets its width fill the constraints.
 */
internal class OptInCardFourthStyler(
    private val buttonA: ConstrainedLayoutReference,
    private val buttonB: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(w: ConstrainScope) {
        applyStyle(w)
    }

    fun applyStyle(w: ConstrainScope) {
        with(w) {
            top.linkTo(buttonA.bottom, 20.0f.dp)
            start.linkTo(buttonB.end, 8.0f.dp)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
