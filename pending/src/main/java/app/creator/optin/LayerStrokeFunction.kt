package app.creator.optin

import Z3.J_2
import app.callbacks.S_2
import app.callbacks.h6W

internal class LayerStrokeFunction(
    private val button: S_2,
) : Function1<h6W, Unit> {

    override operator fun invoke(scope: h6W) {
        // Top sits 18 below the reference's top, start and end follow the parent
        scope.g().XF(button.XF(), J_2.f(18))
        // Start and end carry no offset; only the top edge is shifted by 18.
        scope.D3D().XF(scope.Z().qu())
        scope.r5().XF(scope.Z().h())
    }
}
