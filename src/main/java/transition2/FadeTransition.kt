/*
 * Builds a crossfade content transform in which the incoming content fades in while the outgoing
 * content fades out over the same duration. The easing decelerates the entry and accelerates the
 * exit.
 */
package transition2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

fun buildFade(durationMillis: Int): ContentTransform {
    val mesh = LinearOutSlowInEasing
    val fadeInShape = tween<Float>(durationMillis, easing = mesh)
    val fadeOutShape = tween<Float>(durationMillis, easing = FastOutLinearInEasing)

    val fadeIn = fadeIn(fadeInShape)
    val fadeOut = fadeOut(fadeOutShape)

    // togetherWith runs both halves at the same time.
    return fadeIn togetherWith fadeOut
}
