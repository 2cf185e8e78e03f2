package app.creator.optin

import Z3.J_2
import app.callbacks.GcS
import app.callbacks.S_2
import app.callbacks.Sm
import app.callbacks.h6W

/**
 * Constraint block that places the element 26dp after [buttonA], 8dp off [buttonB],
 * links its other horizontal anchor to the parent and lets its width fill the constraints.
 */
internal class OptInCardFirstStyler(
    private val buttonA: S_2,
    private val buttonB: S_2,
) : (h6W) -> Unit {
    override fun invoke(w: h6W) {
        applyStyle(w)
    }

    fun applyStyle(w: h6W) {
        val backgroundBrush = w.g()
        val accent1 = buttonA.XF()
        val accent2 = buttonB.h()
        // Mask 4: only the gone margin keeps its default.
        swO.vdD.NS.XF(backgroundBrush, accent1, J_2.f(26.0f), 0.0f, 4, null)
        val backgroundCanvas = audio2.D3D()
        Sm.NS.XF(backgroundCanvas, accent2, J_2.f(8.0f), 0.0f, 4, null)
        val secondCanvas = w.r5()
        val lver = audio2.Z().h()
        // Mask 6: both margins keep their defaults.
        Sm.NS.XF(secondCanvas, lver, 0.0f, 0.0f, 6, null)
        w.b(GcS.XF.XF())
    }
}
