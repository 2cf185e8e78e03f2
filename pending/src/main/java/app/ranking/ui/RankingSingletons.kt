package app.ranking.ui

import com.prinovo.app.motion.R
import Z3.Ikr
import androidx.compose.ui.platform.Gw
import androidx.compose.ui.platform.q_2
import app.ui.button.StyledTextKt
import cP.vME
import e.Jf_2
import h.AXR
import h.H_2
import h.UN
import h.YRm
import h.ck
import compose.runtime.Composer
import compose.runtime.Gz0
import compose.runtime.XCu
import compose.runtime.peO
import compose.runtime.tk
import compose.runtime.y_2
import jz.co
import compose.ui.JDF
import compose.ui.Modifier
import util.StringDecoder

object RankingSingletons {
    val rankingScreenLambda: Function2<Composer, Int, Unit> =
        co.r5(443519447, false, fun(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.J()) {
                composer.qr()
            } else {
                if (peO.BB()) {
                    peO.I9A(443519447, changed, -1, StringDecoder.decode(146, ""))
                }
                val companion = Modifier.qr
                var modifier = AXR.f(companion, Z3.J_2.f(10f), 0f, 2, null)
                modifier = AXR.q(modifier, 0f, Z3.J_2.f(24f), 0f, Z3.J_2.f(32f), 5, null)
                val alignment = JDF.XF.g()
                val changedColumn = 390

                // Column layout node holding the icon and the two texts
                composer.GK(-483455358)
                val measurePolicy = ck.XF(
                    YRm.XF.D3D(),
                    alignment,
                    composer,
                    (changedColumn shr 3 and 0x70) or (changedColumn shr 3 and 0xe)
                )
                val changedLayout = 112 and (changedColumn shl 3)
                composer.GK(-1323940314)
                val density = composer.f(q_2.Z()) as Z3.Mk_2
                val layoutDirection = composer.f(q_2.J()) as Ikr
                val viewConfiguration = composer.f(q_2.km()) as Gw
                val factory = GN.S_2.r5.XF()
                val materializer = vME.h(modifier)
                val changedMaterializer = 6 or (changedLayout shl 9 and 7168)
                if (composer.pdH() !is y_2<*>) {
                    Gz0.r5()
                }
                composer.MDU()
                if (composer.D3D()) {
                    composer.E(factory)
                } else {
                    composer.Dmx()
                }
                composer.XHC()
                val updater = XCu.XF(composer)
                XCu.r5(updater, measurePolicy, GN.S_2.r5.qu())
                XCu.r5(updater, density, GN.S_2.r5.h())
                XCu.r5(updater, layoutDirection, GN.S_2.r5.r5())
                XCu.r5(updater, viewConfiguration, GN.S_2.r5.D3D())
                composer.r5()
                materializer.invoke(tk.XF(tk.h(composer)), composer, changedMaterializer shr 3 and 0x70)
                composer.GK(2058660585)

                val iconModifier = UN.jSk(companion, Z3.J_2.f(24f))
                val painter = N.Mk_2.qu(2131231963, composer, 0)
                Jf_2.XF(painter, null, iconModifier, 0L, composer, 440, 8)
                H_2.XF(UN.JrO(companion, Z3.J_2.f(16f)), composer, 6)

                val title = N.J_2.h(R.string.creating_ranking_winning_prize, composer, 0)
                val titleStyle = compose.typography.NS.XF.h(composer, 6).t4x()
                val titleAlign = FvK.qR_2.h.XF()
                val titleColor = jW.f_2.K()
                StyledTextKt.styledText(
                    title,
                    titleStyle,
                    null,
                    titleColor, null, null,
                    FvK.qR_2.g(titleAlign),
                    0, false, 0, null, composer, 3072, 0, 1972
                )
                H_2.XF(UN.JrO(companion, Z3.J_2.f(8f)), composer, 6)

                val subtitle = N.J_2.h(R.string.creating_ranking_updating_after_game, composer, 0)
                val subtitleStyle = compose.typography.NS.XF.h(composer, 6).L7G()
                val subtitleAlign = FvK.qR_2.h.XF()
                val subtitleColor = jW.f_2.K()
                StyledTextKt.styledText(
                    subtitle,
                    subtitleStyle,
                    null,
                    subtitleColor, null, null,
                    FvK.qR_2.g(subtitleAlign),
                    0, false, 0, null, composer, 3072, 0, 1972
                )

                // Close the content group, the node and both layout groups
                composer.BB()
                composer.Bq3()
                composer.BB()
                composer.BB()
                if (peO.BB()) {
                    peO.kf()
                }
            }
        }) as Function2<Composer, Int, Unit>
}
