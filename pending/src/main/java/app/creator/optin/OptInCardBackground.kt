package app.creator.optin

import Z3.Dp
import com.prinovo.app.motion.activities.creatorprogram.optin.`CreatorOptInCardKt$CreatorOptInCard$1$1$12$1$ArrayOutOfBoundsException`
import kotlin.jvm.internal.Lambda
import app.callbacks.ConstrainScope
import app.callbacks.ConstrainedLayoutReference
import app.callbacks.Dimension
import app.callbacks.HorizontalAnchorable
import app.callbacks.VerticalAnchorable

internal class OptInCardBackground(private val model: ConstrainedLayoutReference) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Places the element next to the given reference and spans it against the parent's horizontal anchors
    fun constrain(constrainScope: ConstrainScope) {
        VerticalAnchorable.DefaultImpls.XF(constrainScope.g(), model.XF(), Dp.f(24f), 0.0f, 4, null)
        HorizontalAnchorable.DefaultImpls.XF(constrainScope.D3D(), constrainScope.parent.qu(), 0.0f, 0.0f, 6, null)
        HorizontalAnchorable.DefaultImpls.XF(constrainScope.r5(), constrainScope.parent.h(), 0.0f, 0.0f, 6, null)
        constrainScope.b(Dimension.Companion.XF())
    }

    override fun invoke(p1: Any?): Any? {
        return try {
            constrain(p1 as ConstrainScope)
            Unit
        } catch (e: `CreatorOptInCardKt$CreatorOptInCard$1$1$12$1$ArrayOutOfBoundsException`) {
            null
        }
    }
}
