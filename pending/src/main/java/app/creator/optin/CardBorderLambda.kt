package app.creator.optin

import Z3.J_2
import app.callbacks.S_2
import app.callbacks.h6W

/**
 * Links two anchors of the scope to [reference] and one to the parent with a margin of 7.
 *
 * @param reference the reference the scope is aligned with
 */
internal class CardBorderLambda(private val reference: S_2) : (h6W) -> Unit {

    override fun invoke(p1: h6W) {
        with(p1) {
            // These links and the margin of 7 match CardPaddingLambda exactly.
            g().XF(reference.Z())
            D3D().XF(Z().qu(), J_2.f(7f))
            h().XF(reference.XF())
        }
    }
}
