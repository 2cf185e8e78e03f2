package app.creator.optin

import app.callbacks.GcS
import app.callbacks.S_2
import app.callbacks.h6W

/**
 * Passing one reference as both fill and stroke makes all four edges follow that reference.
 */
internal class LayerFillAndStrokeFunction(
    private val fill: S_2,
    private val stroke: S_2,
) : Function1<h6W, Unit> {

    override operator fun invoke(scope: h6W) {
        // Top, start and end follow the first reference, bottom follows the second one's bottom
        scope.g().XF(fill.XF())
        scope.D3D().XF(fill.qu())
        scope.r5().XF(fill.h())
        scope.h().XF(stroke.Z())

        scope.BW(GcS.XF.XF())
    }
}
