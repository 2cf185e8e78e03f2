package app.creator.optin

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that aligns both vertical anchors of the element with [buttonA]
 * and keeps it 7dp off the parent.
 */
internal class OptInCardSecondStyler(
    private val buttonA: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(w: ConstrainScope) {
        applyStyle(w)
    }

    fun applyStyle(w: ConstrainScope) {
        with(w) {
            top.linkTo(buttonA.top)
            start.linkTo(parent.start, 7.0f.dp)
            bottom.linkTo(buttonA.bottom)
        }
    }
}
