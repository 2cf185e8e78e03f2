package app.creator.optin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OptInCardBackground(private val model: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    // Places the element 24 below the given reference and spans it between the parent's start and end
    fun constrain(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(model.bottom, 24f.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }

    override fun invoke(p1: ConstrainScope) {
        constrain(p1)
    }
}
