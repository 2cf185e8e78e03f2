package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Lays out a tagged button inside a ConstraintLayout. It places an AlightButton and a TaggedButton
 * on two refs from concrete, then calls tag if the scope's helpersHashCode changed during this
 * pass.
 */
@Suppress("UNCHECKED_CAST")
class TaggedButtonContent3(
    private val concrete: ConstraintLayoutScope,
    private val tag: () -> Unit,
    private val onClick: () -> Unit,
    private val text: String,
    private val disabled: Boolean,
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        this.renderContent()
    }

    @Composable
    fun renderContent() {
        // Read before reset and createRefs, so the check at the end compares against the state
        // this pass started from.
        val baseline = concrete.helpersHashCode
        // reset comes before createRefs so the two refs are handed out afresh on every composition.
        concrete.reset()
        val scope = concrete
        val refs = scope.createRefs()
        val buttonRef = refs.component1()
        val tagRef = refs.component2()
        val buttonModifier = with(scope) { Modifier.constrainAs(buttonRef, DrawStyleLambda() as ConstrainScope.() -> Unit) }
        AlightButton(
            onClick = onClick,
            text = text,
            modifier = buttonModifier,
            type = Category.TAGGED,
            enabled = disabled,
        )
        // Remembered constrain block for the tag, keyed on the button reference.
        val block = remember(buttonRef) { TaggedButtonContent(buttonRef) }
        TaggedButton(
            label,
            with(scope) { Modifier.constrainAs(tagRef, block as ConstrainScope.() -> Unit) },
        )
        // Notify when the layout helpers changed during this composition.
        if (concrete.helpersHashCode != baseline) {
            tag()
        }
    }
}
