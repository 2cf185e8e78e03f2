package app.creator.optin

import Z3.J_2
import app.callbacks.S_2
import app.callbacks.Sm
import app.callbacks.h6W

/**
 * Constraint block that places the element 8dp after [buttonA] and links both of its
 * horizontal anchors to the parent.
 */
internal class OptInCardThirdStyler(
    private val buttonA: S_2,
) : (h6W) -> Unit {
    override fun invoke(w: h6W) {
        applyStyle(w)
    }

    fun applyStyle(w: h6W) {
        val neutralBrush = w.g()
        val backgroundLayer = buttonA.XF()
        // Mask 4: only the gone margin keeps its default.
        swO.vdD.NS.XF(neutralBrush, backgroundLayer, J_2.f(8.0f), 0.0f, 4, null)
        val secondCanvas = audio2.D3D()
        val lver = audio2.Z().qu()
        // Mask 6: both margins keep their defaults.
        Sm.NS.XF(secondCanvas, lver, 0.0f, 0.0f, 6, null)
        val leftCanvas = w.r5()
        val outline = audio2.Z().h()
        Sm.NS.XF(leftCanvas, outline, 0.0f, 0.0f, 6, null)
    }
}
