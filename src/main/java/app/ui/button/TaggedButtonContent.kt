package app.ui.button

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centres the tag on the button's top edge, 12 from the parent's end.
class TaggedButtonContent(private val model: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun draw(context: ConstrainScope) {
        context.top.linkTo(model.top)
        context.bottom.linkTo(model.top)
        context.end.linkTo(context.parent.end, 12f.dp)
    }

    override fun invoke(context: ConstrainScope) {
        draw(context)
    }
}
