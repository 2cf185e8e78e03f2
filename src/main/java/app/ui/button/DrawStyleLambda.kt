package app.ui.button

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links the start, end and bottom of the scope to the parent and lets the width fill the
 * constraints.
 */
internal class DrawStyleLambda internal constructor() : (ConstrainScope) -> Unit {

    fun drawStyled(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }

    override fun invoke(p1: ConstrainScope) {
        drawStyled(p1)
    }

    companion object {
        @JvmField
        val instance: DrawStyleLambda = DrawStyleLambda()
    }
}
