/*
 * Slides content in and out of a ScreenType transition by offsetting where it is placed. `measure`
 * places the child at the value of `lazyAnimation`. It passes `transitionSpec` to choose the
 * animation spec, and a `SlideTransitionSizeLambda` that maps each state to an offset through
 * `targetValueByState`. `slideIn` and `slideOut` are read on every call, so their current values
 * decide both the spec and the offsets.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationSpec
import compose.animation.core.ColorResolver
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import compose.ui.layout.ItemBinder
import compose.ui.layout.ItemLongClickListener
import compose.ui.layout.OptionScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Places its content at an animated offset while it slides in or out.
 */
internal class SlideTransition(
    val lazyAnimation: Transition<ScreenType>.AnimatedState<IntOffset, ColorResolver>,
    val slideIn: State<Slide?>,
    val slideOut: State<Slide?>,
) : LayoutModifierBase() {

    /**
     * Entering uses slideIn's spec and exiting uses slideOut's; a null slide, or any other state
     * pair such as Visible to PreEnter, falls back to DefaultOffsetAnimationSpec.
     */
    val transitionSpec: Transition.Segment<ScreenType>.() -> AnimationSpec<IntOffset> = {
        when {
            ScreenType.PreEnter isTransitioningTo ScreenType.Visible -> {
                slideIn.value?.animationSpec ?: DefaultOffsetAnimationSpec
            }
            ScreenType.Visible isTransitioningTo ScreenType.PostExit -> {
                slideOut.value?.animationSpec ?: DefaultOffsetAnimationSpec
            }
            else -> {
                DefaultOffsetAnimationSpec
            }
        }
    }

    /**
     * Offset of the content for the given state: the slide-in offset before entering,
     * the slide-out offset after exiting and no offset while visible.
     */
    fun targetValueByState(targetState: ScreenType, fullSize: IntSize): IntOffset {
        // A null slide or a null slideOffset gives no offset; for example, a slideOffset returning
        // (-width, 0) gives (-300, 0) for a 300x100 size.
        val preEnter = slideIn.value?.slideOffset?.invoke(fullSize) ?: IntOffset.Zero
        val postExit = slideOut.value?.slideOffset?.invoke(fullSize) ?: IntOffset.Zero
        return when (targetState) {
            ScreenType.Visible -> IntOffset.Zero
            ScreenType.PreEnter -> preEnter
            ScreenType.PostExit -> postExit
        }
    }

    override fun OptionScope.measure(measurable: ItemLongClickListener, constraints: Long): ItemBinder {
        val placeable = measurable.measure(constraints)
        val fullSize = IntSize(placeable.width, placeable.height)
        return layout(placeable.width, placeable.height) {
            // A new lambda on each measure binds the current measured size, and layout keeps that
            // size, so only the placement moves.
            placeable.placeWithLayer(
                lazyAnimation.value(transitionSpec, SlideTransitionSizeLambda(this@SlideTransition, fullSize)).value,
            )
        }
    }
}
