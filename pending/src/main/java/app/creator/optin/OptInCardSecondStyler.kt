package app.creator.optin

import Z3.J_2
import app.callbacks.S_2
import app.callbacks.Sm
import app.callbacks.h6W

/**
 * Constraint block that aligns both vertical anchors of the element with [buttonA]
 * and keeps it 7dp off the parent.
 */
internal class OptInCardSecondStyler(
    private val buttonA: S_2,
) : (h6W) -> Unit {
    override fun invoke(w: h6W) {
        applyStyle(w)
    }

    fun applyStyle(w: h6W) {
        val neutralBrush = w.g()
        val continueLayer = buttonA.Z()
        // Mask 6: both margins keep their defaults.
        swO.vdD.NS.XF(neutralBrush, continueLayer, 0.0f, 0.0f, 6, null)
        val leftCanvas = audio2.D3D()
        val outline = audio2.Z().qu()
        // Mask 4: only the gone margin keeps its default.
        Sm.NS.XF(leftCanvas, outline, J_2.f(7.0f), 0.0f, 4, null)
        val neutralLayer = w.h()
        val accent1 = buttonA.XF()
        swO.vdD.NS.XF(neutralLayer, accent1, 0.0f, 0.0f, 6, null)
    }
}
