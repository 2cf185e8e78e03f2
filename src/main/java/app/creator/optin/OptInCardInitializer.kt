package app.creator.optin

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that links one vertical and one horizontal anchor of the element
 * to the parent.
 */
internal object OptInCardInitializer : (ConstrainScope) -> Unit {
    override fun invoke(w: ConstrainScope) {
        applyStyle(w)
    }

    fun applyStyle(w: ConstrainScope) {
        w.top.linkTo(w.parent.top)
        w.end.linkTo(w.parent.end)
    }
}
