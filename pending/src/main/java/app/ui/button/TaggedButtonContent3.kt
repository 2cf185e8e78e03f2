/*
 * Lays out two composables inside the supplied ConstraintLayoutScope: an AlightButton placed by
 * DrawStyleLambda.instance, and a TaggedButton placed by a block built from the button's
 * reference. Calling the object as a composable lambda runs renderContent. That method creates
 * both references before drawing either child, so the tag's constraints can point at the button.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content of the tagged button's ConstraintLayout: an AlightButton and a TaggedButton on two refs
 * from concrete.
 */
@Suppress("UNCHECKED_CAST")
class TaggedButtonContent3(
    private val concrete: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val text: String,
    private val enabled: Boolean,
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        this.renderContent()
    }

    @Composable
    fun renderContent() {
        val scope = concrete
        // Only the first two references from createRefs are used: one for the button and one for
        // the tag.
        val refs = scope.createRefs()
        val buttonRef = refs.component1()
        val tagRef = refs.component2()
        // The button's constraints come from a shared instance rather than from a block built
        // here.
        val buttonModifier = with(scope) { Modifier.constrainAs(buttonRef, DrawStyleLambda.instance) }
        AlightButton(
            onClick = onClick,
            text = text,
            modifier = buttonModifier,
            type = Category.TAGGED,
            enabled = enabled,
        )
        // Remembered constrain block for the tag, keyed on the button reference.
        val block = remember(buttonRef) { TaggedButtonContent(buttonRef) }
        TaggedButton(
            label,
            with(scope) { Modifier.constrainAs(tagRef, block) },
        )
    }
}
