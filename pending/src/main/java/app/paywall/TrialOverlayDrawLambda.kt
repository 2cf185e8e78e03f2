package app.paywall

import Z3.J_2
import app.callbacks.GcS
import app.callbacks.S_2
import app.callbacks.Sm
import app.callbacks.h6W
import app.callbacks.vdD

internal class TrialOverlayDrawLambda(
    private val buttonModel: S_2,
    private val buttonModel2: S_2
) : (h6W) -> Unit {
    override fun invoke(scope: h6W) {
        drawTrialOverlay(scope)
    }

    fun drawTrialOverlay(scope: h6W) {
        val startAnchor = scope.g()
        val parent = scope.Z()
        val parentStart = parent.Z()
        vdD.NS.XF(startAnchor, parentStart, 0.0f, 0.0f, 6, null)
        val endAnchor = scope.h()
        val buttonStart = buttonModel.Z()
        vdD.NS.XF(endAnchor, buttonStart, 0.0f, 0.0f, 6, null)
        val topAnchor = scope.D3D()
        val parentTop = scope.Z().qu()
        Sm.NS.XF(topAnchor, parentTop, J_2.f(20.0f), 0.0f, 4, null)
        val bottomAnchor = scope.r5()
        val buttonTop = buttonModel2.qu()
        Sm.NS.XF(bottomAnchor, buttonTop, J_2.f(16.0f), 0.0f, 4, null)
        scope.b(GcS.XF.XF())
    }
}
