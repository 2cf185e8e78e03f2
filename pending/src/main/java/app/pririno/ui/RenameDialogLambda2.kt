package app.pririno.ui

import N.J_2
import cipher.StringCipher
import e.r_2
import h.xy
import compose.runtime.Composer
import compose.runtime.peO
import mS9.mVo
import compose.typography.NS
import oT.TextStyle
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object RenameDialogLambda2 : Lambda<Unit>(3), Function3<xy, Composer, Int, Unit> {
    override fun invoke(layoutScope: xy, composer: Composer, i: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((i and 0x51) == 16 && composer.J()) {
            composer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(-1689870982, i, -1, StringCipher.decode(54, ""))
            }
            val string = J_2.h(2132020183, composer, 0)
            val style = NS.XF.h(composer, 6).BW()
            val fontWeight = mVo.Z.XF()
            r_2.h(
                string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.r5(
                    style, 0L, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, 0L, null, null, null, null, null, 4194299, null
                ),
                composer, 0, 0, 65534
            )
            if (peO.BB()) {
                peO.kf()
            }
        }
    }
}
