package transitions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/** New content slides in from the side of [direction] (1 or -1) after [delay] ms as the old slides out. */
fun slideTransform(direction: Int, duration: Int, delay: Int): ContentTransform =
    (slideInHorizontally(tween(duration, delay)) { it * direction } + fadeIn(tween(duration, delay))) togetherWith
        (slideOutHorizontally(tween(duration)) { -it * direction } + fadeOut(tween(duration)))

/** New content fades in after [delay] ms as the old fades out. */
fun fadeTransform(delay: Int): ContentTransform = fadeIn(tween(delayMillis = delay)) togetherWith fadeOut()
