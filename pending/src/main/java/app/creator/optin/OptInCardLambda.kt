package app.creator.optin

import XK.LZn
import com.prinovo.app.motion.activities.creatorprogram.optin.`CreatorOptInCardKt$CreatorOptInCard$1$Exception`
import h.UN
import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.peO
import compose.runtime.tZ
import jz.co
import compose.ui.Modifier
import util.StringDecoder
import app.callbacks.D_2
import app.callbacks.GK
import app.callbacks.vME
import kotlin.jvm.internal.Lambda

internal class OptInCardLambda(private val onClick: () -> Unit, private val flag: Boolean, private val index: Int, private val onOther: () -> Unit) : Lambda<Unit?>(2), Function2<Composer, Int, Unit?> {

    fun render(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.J()) {
            composer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(1150946519, i, -1, StringDecoder.decode("", 775))
            }

            val modifier = UN.km(Modifier.qr, 0f, 1, null)

            val contentChanged = 6

            composer.GK(-270267587)

            // Each remembered value is created once and reused on recomposition.
            composer.GK(-3687241)
            var rememberedMeasurer = composer.P()
            if (rememberedMeasurer === Composer.XF.XF()) {
                rememberedMeasurer = vME()
                composer.I4t(rememberedMeasurer)
            }
            composer.BB()
            val measurer = rememberedMeasurer as vME

            composer.GK(-3687241)
            var rememberedScope = composer.P()
            if (rememberedScope === Composer.XF.XF()) {
                rememberedScope = GK()
                composer.I4t(rememberedScope)
            }
            composer.BB()
            val layoutScope = rememberedScope as GK

            composer.GK(-3687241)
            var rememberedState = composer.P()
            if (rememberedState === Composer.XF.XF()) {
                rememberedState = tZ.g(false, null, 2, null)
                composer.I4t(rememberedState)
            }
            composer.BB()
            val state = rememberedState as Dy_2

            val (composableCall, onChanged) = D_2.g(257, layoutScope, state, measurer, composer, ((contentChanged shr 3) and 0xe) or 0x11c0)

            val modifier1 = LZn.h(modifier, false, OptInCardObserver(measurer), 1, null)
            val content = co.h(composer, -819894182, true,
                OptInCardContent(layoutScope, contentChanged, onChanged, onClick, flag, index, onOther))

            cP.vME.XF(modifier1, content, composableCall, composer, 48, 0)

            composer.BB()
            if (peO.BB()) {
                peO.kf()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int): Unit? {
        return try {
            render(composer, i)
            Unit
        } catch (e: `CreatorOptInCardKt$CreatorOptInCard$1$Exception`) {
            null
        }
    }
}
