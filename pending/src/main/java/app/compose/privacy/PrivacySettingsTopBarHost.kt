package app.compose.privacy

import FvK.qR_2
import GN.S_2
import Z3.Ikr
import Z3.J_2
import Z3.Mk_2
import androidx.compose.ui.platform.Gw
import androidx.compose.ui.platform.q_2
import cP.vME
import controls.TopBarButtonKt
import h.AD
import h.AXR
import h.Dy_2
import h.UN
import h.YRm
import h.yQ
import compose.runtime.Composer
import compose.runtime.F0
import compose.runtime.Gz0
import compose.runtime.XCu
import compose.runtime.peO
import compose.runtime.tk
import compose.runtime.y_2
import s88.NS
import compose.ui.JDF
import compose.ui.Modifier
import text.AutoSizeTextKt
import codec.StringCodec

object PrivacySettingsTopBarHost {
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    @JvmStatic
    fun PrivacySettingsTopBar(
        onBackClick: () -> Unit,
        onActionClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        val composer1 = composer.b(-1511779017)
        if ((changed and 0xe) == 0) {
            dirty = (if (composer1.dyF(onBackClick)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer1.dyF(onActionClick)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && composer1.J()) {
            composer1.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(-1511779017, dirty, -1, StringCodec.decode(34, ""))
            }
            val modifierCompanion = Modifier.qr

            // Row container
            val filledModifier = UN.km(modifierCompanion, 0.0f, 1, null)
            val topPaddedModifier = AXR.q(filledModifier, 0.0f, J_2.f(10), 0.0f, 0.0f, 13, null)
            val rowModifier = AXR.f(topPaddedModifier, J_2.f(16), 0.0f, 2, null)
            val rowAlignment = JDF.XF.b()
            val rowArrangement = YRm.XF.qu()
            val rowChanged = 438
            composer1.GK(693286680)
            val rowMeasurePolicy = AD.XF(
                rowArrangement,
                rowAlignment,
                composer1,
                (rowChanged shr 3 and 0x70) or (rowChanged shr 3 and 0xe)
            )
            val rowLayoutChanged = rowChanged shl 3 and 112
            composer1.GK(-1323940314)
            val rowDensity: Mk_2 = composer1.f(q_2.Z())
            val rowLayoutDirection: Ikr = composer1.f(q_2.J())
            val rowViewConfiguration: Gw = composer1.f(q_2.km())
            val rowNodeFactory = S_2.r5.XF()
            val rowContent = vME.h(rowModifier)
            val rowContentChanged = (rowLayoutChanged shl 9 and 7168) or 6
            if (composer1.pdH() !is y_2) {
                Gz0.r5()
            }
            composer1.MDU()
            if (composer1.D3D()) {
                composer1.E(rowNodeFactory)
            } else {
                composer1.Dmx()
            }
            composer1.XHC()
            val rowUpdater = XCu.XF(composer1)
            XCu.r5(rowUpdater, rowMeasurePolicy, S_2.r5.qu())
            XCu.r5(rowUpdater, rowDensity, S_2.r5.h())
            XCu.r5(rowUpdater, rowLayoutDirection, S_2.r5.r5())
            XCu.r5(rowUpdater, rowViewConfiguration, S_2.r5.D3D())
            composer1.r5()
            rowContent.invoke(tk.XF(tk.h(composer1)), composer1, rowContentChanged shr 3 and 0x70)
            composer1.GK(2058660585)
            val rowScope = Dy_2.XF

            // Box holding the back button
            val boxChanged = 0
            composer1.GK(733328855)
            val boxMeasurePolicy = h.vME.BW(
                JDF.XF.JrO(),
                false,
                composer1,
                (boxChanged shr 3 and 0x70) or (boxChanged shr 3 and 0xe)
            )
            val boxLayoutChanged = boxChanged shl 3 and 112
            composer1.GK(-1323940314)
            val boxDensity: Mk_2 = composer1.f(q_2.Z())
            val boxLayoutDirection: Ikr = composer1.f(q_2.J())
            val boxViewConfiguration: Gw = composer1.f(q_2.km())
            val boxNodeFactory = S_2.r5.XF()
            val boxContent = vME.h(modifierCompanion)
            val boxContentChanged = (boxLayoutChanged shl 9 and 7168) or 6
            if (composer1.pdH() !is y_2) {
                Gz0.r5()
            }
            composer1.MDU()
            if (composer1.D3D()) {
                composer1.E(boxNodeFactory)
            } else {
                composer1.Dmx()
            }
            composer1.XHC()
            val boxUpdater = XCu.XF(composer1)
            XCu.r5(boxUpdater, boxMeasurePolicy, S_2.r5.qu())
            XCu.r5(boxUpdater, boxDensity, S_2.r5.h())
            XCu.r5(boxUpdater, boxLayoutDirection, S_2.r5.r5())
            XCu.r5(boxUpdater, boxViewConfiguration, S_2.r5.D3D())
            composer1.r5()
            boxContent.invoke(tk.XF(tk.h(composer1)), composer1, boxContentChanged shr 3 and 0x70)
            composer1.GK(2058660585)

            // Same label as the action button, with a click that does nothing
            TopBarButtonKt.TopBarButton(
                NS.XF(modifierCompanion, 0.0f),
                NoOpAction,
                N.J_2.h(2132020183, composer1, 0),
                null,
                null,
                false,
                0L,
                0L,
                composer1,
                196662,
                216
            )

            // Back button
            TopBarButtonKt.TopBarButton(
                UN.P(modifierCompanion, J_2.f(24)),
                onBackClick,
                null,
                2131231573,
                null,
                false,
                jW.f_2.vhZ(),
                0L,
                composer1,
                (dirty shl 3 and 0x70) or 0x180006,
                180
            )

            composer1.BB()
            composer1.Bq3()
            composer1.BB()
            composer1.BB()

            // Title text
            val title = N.J_2.h(2132019891, composer1, 0)
            val titleModifier = yQ.XF(
                rowScope,
                AXR.f(
                    UN.s(rowScope.h(modifierCompanion, JDF.XF.b()), J_2.f(26), J_2.f(34)),
                    J_2.f(6),
                    0.0f,
                    2,
                    null
                ),
                1.0f,
                false,
                2,
                null
            )
            val titleColor = jW.f_2.vhZ()
            val titleAlign = qR_2.h.XF()
            val titleStyles = listOf(
                oCf.NS.XF.h(composer1, 6).I4t(),
                oCf.NS.XF.h(composer1, 6).Bq3(),
                oCf.NS.XF.h(composer1, 6).t4x(),
                oCf.NS.XF.h(composer1, 6).jSk()
            )
            AutoSizeTextKt.AutoSizeText(
                title,
                titleStyles,
                titleModifier,
                titleColor,
                null,
                qR_2.g(titleAlign),
                0,
                false,
                0,
                composer1,
                3072,
                464
            )

            // Action button
            TopBarButtonKt.TopBarButton(
                AXR.q(modifierCompanion, J_2.f(15), 0.0f, 0.0f, 0.0f, 14, null),
                onActionClick,
                N.J_2.h(2132020183, composer1, 0),
                null,
                null,
                false,
                jW.f_2.vhZ(),
                0L,
                composer1,
                (dirty and 0x70) or 0x180006,
                184
            )

            composer1.BB()
            composer1.Bq3()
            composer1.BB()
            composer1.BB()
            if (peO.BB()) {
                peO.kf()
            }
        }
        composer1.q()?.XF { composer2: Composer, _: Int ->
            PrivacySettingsTopBar(onBackClick, onActionClick, composer2, F0.XF(changed or 1))
        }
    }
}
