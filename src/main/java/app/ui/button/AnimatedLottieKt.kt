/*
 * Plays a Lottie animation from a raw resource: the resource is loaded into a remembered
 * composition, an animated state advances its progress, and LottieAnimation draws it with the
 * caller's modifier and content scale.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimatedLottie(
    rawRes: Int,
    modifier: Modifier,
    loop: Boolean,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The composition stays null until the raw resource has loaded, so nothing is drawn before
    // then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(rawRes)
    )
    // Loops forever when requested, otherwise plays once
    val progress = animateLottieCompositionAsState(
        composition = composition,
        iterations = if (loop) Int.MAX_VALUE else 1
    )
    // Progress is passed as a lambda, so the per-frame state read happens inside LottieAnimation
    // rather than in this function's body.
    return LottieAnimation(
        composition = composition,
        progress = { progress.value },
        modifier = modifier,
        contentScale = contentScale
    )
}
