package transition2

import app.ui.animation.LZn
import app.ui.animation.Mk_2
import app.ui.animation.vrp
import oz.cfs
import oz.zj

/**
 * Fade in and fade out share one duration and both start with no delay.
 */
fun buildFade(durationMillis: Int): LZn {
    val mesh = cfs.XF()
    val fadeInShape = zj.f(durationMillis, 0, mesh, 2, null)
    val fadeOutShape = zj.f(durationMillis, 0, cfs.h(), 2, null)

    val fadeIn = vrp.Lpi(fadeInShape, 0.0f, 2, null)
    val fadeOut = vrp.D(fadeOutShape, 0.0f, 2, null)

    return Mk_2.Z(fadeIn, fadeOut)
}
