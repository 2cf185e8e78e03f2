package app.creator.optin

import Z3.J_2
import app.callbacks.GcS
import app.callbacks.S_2
import app.callbacks.h6W

/**
 * Links the scope's anchors to [reference], [sideReference] and the parent, then sets its width.
 *
 * @param reference the reference whose anchor the first anchor is linked to
 * @param sideReference the reference whose anchor the second anchor is linked to
 */
internal class CardFooterLambda(private val reference: S_2, private val sideReference: S_2) : (h6W) -> Unit {


    override fun invoke(p1: h6W) {
        with(p1) {
        // margin of 20
        g().XF(reference.XF(), J_2.f(20))
        // margin of 8
        D3D().XF(sideReference.h(), J_2.f(8f))
        // Only this anchor follows Z(); the other two follow the two references.
        r5().XF(Z().h())
        // The width is set after all three links are made.
        b(GcS.XF.XF())
    }
    }
}
