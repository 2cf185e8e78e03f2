/*
 * Builds a horizontal slide-and-fade content transform. The new content slides in while the old
 * content slides out, and both halves fade and share the same duration and delay.
 */
package transition2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

private fun buildSlideIn(distance: Int, durationMillis: Int, delayMillis: Int): EnterTransition {
    // The lambda receives the full width, so distance acts as a multiplier: with distance 1 and a
    // width of 400 the content starts at x=400, entering from the right, while -1 makes it enter
    // from the left.
    val translationFunction: (Int) -> Int = { value -> value * distance }
    val slideIn = slideInHorizontally(tween(durationMillis, delayMillis), translationFunction)

    return slideIn.plus(fadeIn(tween(durationMillis, delayMillis)))
}

private fun buildSlideOut(distance: Int, durationMillis: Int, delayMillis: Int): ExitTransition {
    // The sign is flipped so the exiting content leaves toward the opposite side: with distance 1
    // and a width of 400 it ends at x=-400.
    val negatingTranslationFunction: (Int) -> Int =
        { value -> -value * distance }
    val slideOut = slideOutHorizontally(tween(durationMillis, delayMillis), negatingTranslationFunction)

    return slideOut.plus(fadeOut(tween(durationMillis, delayMillis)))
}

fun slide(direction: Int, durationMillis: Int, delayMillis: Int): ContentTransform = buildSlideIn(direction, durationMillis, delayMillis) togetherWith buildSlideOut(direction, durationMillis, delayMillis)
