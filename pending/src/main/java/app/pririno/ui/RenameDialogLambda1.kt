package app.pririno.ui

import N.J_2
import codec.StringCodec
import e.r_2
import h.xy
import compose.runtime.Composer
import compose.runtime.peO
import app.paywall2.f_2
import mS9.mVo
import compose.typography.NS
import oT.TextStyle
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object RenameDialogLambda1 : Lambda<Unit>(3), Function3<xy, Composer, Int, Unit> {
    override fun invoke(layoutScope: xy, composer: Composer, i: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((i and 0x51) == 16 && composer.J()) {
            composer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(-1876082365, i, -1, StringCodec.decode("", -60))
            }
            val string = J_2.h(2132017434, composer, 0)
            val color = f_2.KHL()
            val style = NS.XF.h(composer, 6).BW()
            val fontWeight = mVo.Z.Z()
            r_2.h(
                string, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.r5(
                    style, 0L, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, 0L, null, null, null, null, null, 4194299, null
                ),
                composer, 384, 0, 65530
            )
            if (peO.BB()) {
                peO.kf()
            }
        }
    }
}
