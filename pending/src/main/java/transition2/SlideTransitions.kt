package transition2

import app.ui.animation.JDF
import app.ui.animation.LZn
import app.ui.animation.Mk_2
import app.ui.animation.YRm
import app.ui.animation.vrp
import oz.zj

private fun buildSlideIn(distance: Int, durationMillis: Int, delayMillis: Int): JDF {
    // Scales the value by distance: with distance 2, a value of 100 becomes 200.
    val translationFunction: (Int) -> Int = { value -> value * distance }
    val slideIn = vrp.qr(zj.f(durationMillis, delayMillis, null, 4, null), translationFunction)

    return slideIn.r5(vrp.Lpi(zj.f(durationMillis, delayMillis, null, 4, null), 0.0f, 2, null))
}

private fun buildSlideOut(distance: Int, durationMillis: Int, delayMillis: Int): YRm {
    // Sign flipped relative to the slide-in, so distance 2 maps 100 to -200.
    val negatingTranslationFunction: (Int) -> Int =
        { value -> -value * distance }
    val slideOut = vrp.BB(zj.f(durationMillis, delayMillis, null, 4, null), negatingTranslationFunction)

    return slideOut.r5(vrp.D(zj.f(durationMillis, delayMillis, null, 4, null), 0.0f, 2, null))
}

/**
 * direction is passed as the distance, so its sign and size shape both slides.
 */
fun slide(direction: Int, durationMillis: Int, delayMillis: Int): LZn = Mk_2.Z(buildSlideIn(direction, durationMillis, delayMillis), buildSlideOut(direction, durationMillis, delayMillis))
