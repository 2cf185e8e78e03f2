package app.creator.optin

import app.callbacks.S_2
import app.callbacks.h6W

/**
 * Links the scope's anchors to [reference] and to the parent, all without margins.
 *
 * @param reference the reference whose anchor the first anchor is linked to
 */
internal class CardHeaderLambda(private val reference: S_2) : (h6W) -> Unit {

    override fun invoke(p1: h6W) {
        with(p1) {
            // No margin is passed to any link, unlike the footer's 20 and 8.
            g().XF(reference.XF())
            D3D().XF(Z().qu())
            r5().XF(Z().h())
        }
    }
}
