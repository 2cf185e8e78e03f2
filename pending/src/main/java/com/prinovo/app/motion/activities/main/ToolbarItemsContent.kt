package com.prinovo.app.motion.activities.main

import androidx.compose.ui.platform.Gw
import colors.AppColors
import compose.runtime.Composer
import compose.runtime.XCu
import java.util.Locale
import kotlin.jvm.internal.Lambda
import oT.TextStyle
import compose.ui.Modifier
import util.StringDecoder
import tabs.MainTab
import util.RandomUtils
import widgets.AppText

internal class ToolbarItemsContent(
    private val items: Array<MainTab>,
    private val onItemClick: (MainTab) -> Unit,
    private val level: Int,
    private val showBadge: Boolean
) : Lambda<Unit>(4), (o6.qR_2, MainTab, Composer, Int) -> Unit {

    override fun invoke(scope: o6.qR_2, item: MainTab, composer: Composer, changed: Int) {
        renderItems(scope, item, composer, changed)
    }

    fun renderItems(
        scope: o6.qR_2,
        item: MainTab,
        composer: Composer,
        changed: Int
    ) {
        var key: Int
        if (hN.peO.BB()) {
            key = RandomUtils.seed()
            hN.peO.I9A(-2112156828, changed, -1,
                RandomUtils.transform(-23, if (key * 5 % key == 0) "" else StringDecoder.decode("", 91)))
        }

        val vertical = Z3.J_2.f(12f)
        val horizontal = Z3.J_2.f(8f)
        val rowModifier = h.UN.km(h.AXR.J(Modifier.qr, horizontal, vertical), 0.0f, 1, null)
        val rowArrangement = h.YRm.XF.h()
        val tabs = items
        val clickHandler = onItemClick
        val badgeEnabled = showBadge
        val rowChanged = 48

        // Row holding all tabs
        composer.GK(693286680)
        key = RandomUtils.seed()
        RandomUtils.transform(55, if (key * 5 % key != 0) RandomUtils.transform(79, "") else "")
        val rowAlignment = compose.ui.JDF.XF.pdH()
        val rowChangedShifted = rowChanged shr 3
        val rowPolicy = h.AD.XF(rowArrangement, rowAlignment, composer,
            rowChangedShifted and 0xe or (rowChangedShifted and 0x70))
        val rowLayoutChanged = rowChanged shl 3 and 112

        composer.GK(-1323940314)
        key = RandomUtils.seed()
        RandomUtils.transform(108, if (key * 2 % key != 0) StringDecoder.decode("", 64) else "")
        val rowDensityLocal = androidx.compose.ui.platform.q_2.Z()
        key = RandomUtils.seed()
        RandomUtils.transform(-14, if (key * 3 % key == 0) "" else StringDecoder.decode("", 61))
        val rowDensity = composer.f(rowDensityLocal) as Z3.Mk_2
        val rowDirectionLocal = androidx.compose.ui.platform.q_2.J()
        key = RandomUtils.seed()
        RandomUtils.transform(85, if (key * 3 % key != 0) RandomUtils.transform(25, "") else "")
        val rowDirection = composer.f(rowDirectionLocal) as Z3.Ikr
        val rowViewConfigLocal = androidx.compose.ui.platform.q_2.km()
        key = RandomUtils.seed()
        RandomUtils.transform(6, if (key * 5 % key == 0) "" else RandomUtils.transform(18, ""))
        val rowViewConfig = composer.f(rowViewConfigLocal) as Gw
        val rowFactory = GN.S_2.r5.XF()
        val rowMaterializer = cP.vME.h(rowModifier)
        val rowNodeChanged = 6 or (7168 and (rowLayoutChanged shl 9))
        if (composer.pdH() !is hN.y_2) {
            compose.runtime.Gz0.r5()
        }
        composer.MDU()
        if (composer.D3D()) {
            composer.E(rowFactory)
        } else {
            composer.Dmx()
        }
        composer.XHC()
        val rowUpdater = XCu.XF(composer)
        val nodeSetters = GN.S_2.r5
        XCu.r5(rowUpdater, rowPolicy, nodeSetters.qu())
        XCu.r5(rowUpdater, rowDensity, nodeSetters.h())
        XCu.r5(rowUpdater, rowDirection, nodeSetters.r5())
        XCu.r5(rowUpdater, rowViewConfig, nodeSetters.D3D())
        composer.r5()
        rowMaterializer(hN.tk.XF(hN.tk.h(composer)), composer, rowNodeChanged shr 3 and 0x70)
        composer.GK(2058660585)
        key = RandomUtils.seed()
        RandomUtils.transform(11, if (key * 4 % key != 0) RandomUtils.transform(18, "") else "")
        val rowScope = h.Dy_2.XF

        for (tab in tabs) {
            val weighted = rowScope.XF(h.UN.P(Modifier.qr, Z3.J_2.f(158f)), 1.0f, false)

            // Remembered click handler for this tab
            composer.GK(511388516)
            key = RandomUtils.seed()
            RandomUtils.transform(1935, if (key * 5 % key == 0) "" else StringDecoder.decode("", 124))
            val handlerChanged = composer.jk(clickHandler)
            val tabChanged = composer.jk(tab)
            val keysChanged = handlerChanged or tabChanged
            var onClick = composer.P()
            if (keysChanged || onClick === Composer.XF.XF()) {
                onClick = { clickHandler(tab) }
                composer.I4t(onClick)
            }
            composer.BB()
            @Suppress("UNCHECKED_CAST")
            val columnModifier = app.canvas.LZn.Z(weighted, false, null, null, onClick as () -> Unit, 7, null)
            val columnChanged = 0

            // Column with icon and label
            composer.GK(-483455358)
            key = RandomUtils.seed()
            RandomUtils.transform(5, if (key * 4 % key != 0) RandomUtils.transform(4, "") else "")
            val columnArrangement = h.YRm.XF.D3D()
            val columnAlignment = compose.ui.JDF.XF.f()
            val columnChangedShifted = columnChanged shr 3
            val columnPolicy = h.ck.XF(columnArrangement, columnAlignment, composer,
                columnChangedShifted and 0xe or (columnChangedShifted and 0x70))
            val columnLayoutChanged = columnChanged shl 3 and 112

            composer.GK(-1323940314)
            key = RandomUtils.seed()
            RandomUtils.transform(-100, if (key * 4 % key != 0) RandomUtils.transform(84, "") else "")
            val columnDensityLocal = androidx.compose.ui.platform.q_2.Z()
            key = RandomUtils.seed()
            RandomUtils.transform(437, if (key * 3 % key != 0) StringDecoder.decode("", 101) else "")
            val columnDensity = composer.f(columnDensityLocal) as Z3.Mk_2
            val columnDirectionLocal = androidx.compose.ui.platform.q_2.J()
            key = RandomUtils.seed()
            RandomUtils.transform(819, if (key * 3 % key == 0) "" else RandomUtils.transform(70, ""))
            val columnDirection = composer.f(columnDirectionLocal) as Z3.Ikr
            val columnViewConfigLocal = androidx.compose.ui.platform.q_2.km()
            key = RandomUtils.seed()
            RandomUtils.transform(83, if (key * 2 % key == 0) "" else StringDecoder.decode("", 100))
            val columnViewConfig = composer.f(columnViewConfigLocal) as Gw
            val columnFactory = GN.S_2.r5.XF()
            val columnMaterializer = cP.vME.h(columnModifier)
            val columnNodeChanged = 6 or (7168 and (columnLayoutChanged shl 9))
            if (composer.pdH() !is hN.y_2) {
                compose.runtime.Gz0.r5()
            }
            composer.MDU()
            if (composer.D3D()) {
                composer.E(columnFactory)
            } else {
                composer.Dmx()
            }
            composer.XHC()
            val columnUpdater = XCu.XF(composer)
            XCu.r5(columnUpdater, columnPolicy, GN.S_2.r5.qu())
            XCu.r5(columnUpdater, columnDensity, GN.S_2.r5.h())
            XCu.r5(columnUpdater, columnDirection, GN.S_2.r5.r5())
            XCu.r5(columnUpdater, columnViewConfig, GN.S_2.r5.D3D())
            composer.r5()
            columnMaterializer(hN.tk.XF(hN.tk.h(composer)), composer, columnNodeChanged shr 3 and 0x70)
            composer.GK(2058660585)
            key = RandomUtils.seed()
            RandomUtils.transform(525, if (key * 5 % key != 0) StringDecoder.decode("", 107) else "")
            val columnScope = h.CI.XF
            val iconBoxModifier = columnScope.h(Modifier.qr, compose.ui.JDF.XF.g())
            val iconBoxChanged = 0

            // Box with the tab icon and optional badge
            composer.GK(733328855)
            key = RandomUtils.seed()
            RandomUtils.transform(6, if (key * 2 % key != 0) RandomUtils.transform(108, "") else "")
            val iconBoxAlignment = compose.ui.JDF.XF.JrO()
            val iconBoxChangedShifted = iconBoxChanged shr 3
            val iconBoxPolicy = h.vME.BW(iconBoxAlignment, false, composer,
                iconBoxChangedShifted and 0x70 or (iconBoxChangedShifted and 0xe))
            val iconBoxLayoutChanged = iconBoxChanged shl 3 and 112

            composer.GK(-1323940314)
            key = RandomUtils.seed()
            RandomUtils.transform(-84, if (key * 4 % key != 0) StringDecoder.decode("", 7) else "")
            val iconBoxDensityLocal = androidx.compose.ui.platform.q_2.Z()
            key = RandomUtils.seed()
            RandomUtils.transform(-16, if (key * 2 % key == 0) "" else RandomUtils.transform(66, ""))
            val iconBoxDensity = composer.f(iconBoxDensityLocal) as Z3.Mk_2
            val iconBoxDirectionLocal = androidx.compose.ui.platform.q_2.J()
            key = RandomUtils.seed()
            RandomUtils.transform(513, if (key * 2 % key == 0) "" else StringDecoder.decode("", 63))
            val iconBoxDirection = composer.f(iconBoxDirectionLocal) as Z3.Ikr
            val iconBoxViewConfigLocal = androidx.compose.ui.platform.q_2.km()
            key = RandomUtils.seed()
            RandomUtils.transform(153, if (key * 3 % key != 0) StringDecoder.decode("", 50) else "")
            val iconBoxViewConfig = composer.f(iconBoxViewConfigLocal) as Gw
            val iconBoxFactory = GN.S_2.r5.XF()
            val iconBoxMaterializer = cP.vME.h(iconBoxModifier)
            val iconBoxNodeChanged = 6 or (7168 and (iconBoxLayoutChanged shl 9))
            if (composer.pdH() !is hN.y_2) {
                compose.runtime.Gz0.r5()
            }
            composer.MDU()
            if (composer.D3D()) {
                composer.E(iconBoxFactory)
            } else {
                composer.Dmx()
            }
            composer.XHC()
            val iconBoxUpdater = XCu.XF(composer)
            XCu.r5(iconBoxUpdater, iconBoxPolicy, GN.S_2.r5.qu())
            XCu.r5(iconBoxUpdater, iconBoxDensity, GN.S_2.r5.h())
            XCu.r5(iconBoxUpdater, iconBoxDirection, GN.S_2.r5.r5())
            XCu.r5(iconBoxUpdater, iconBoxViewConfig, GN.S_2.r5.D3D())
            composer.r5()
            iconBoxMaterializer(hN.tk.XF(hN.tk.h(composer)), composer, iconBoxNodeChanged shr 3 and 0x70)
            composer.GK(2058660585)
            key = RandomUtils.seed()
            RandomUtils.transform(477, if (key * 5 % key == 0) "" else StringDecoder.decode("", 63))
            val boxScope = h.mlu.XF
            val painter = N.Mk_2.qu(if (tab === item) tab.selectedIconRes() else tab.iconRes(), composer, 0)
            e.Jf_2.XF(painter, null, null, 0L, composer, 56, 12)

            if (tab === MainTab.BADGED && badgeEnabled) {
                val badgeModifier = h.AXR.f(
                    app.canvas.S_2.qu(
                        s88.Jl.XF(
                            h.q_2.h(
                                h.UN.JrO(Modifier.qr, Z3.J_2.f(10.67f)),
                                Z3.J_2.f(11.75f),
                                Z3.J_2.f(-6f)
                            ),
                            uVE.S_2.r5(Z3.J_2.f(2.667f))
                        ),
                        AppColors.badgeBackground(),
                        null, 2, null
                    ),
                    Z3.J_2.f(3f), 0.0f, 2, null
                )
                val alignments = compose.ui.JDF.XF
                val badgeBoxModifier = boxScope.h(badgeModifier, alignments.JrO())
                val badgeBoxChanged = 0

                // Badge box
                composer.GK(733328855)
                key = RandomUtils.seed()
                RandomUtils.transform(89, if (key * 4 % key == 0) "" else RandomUtils.transform(95, ""))
                val badgeBoxAlignment = alignments.JrO()
                val badgeBoxChangedShifted = badgeBoxChanged shr 3
                val badgeBoxPolicy = h.vME.BW(badgeBoxAlignment, false, composer,
                    badgeBoxChangedShifted and 0x70 or (badgeBoxChangedShifted and 0xe))
                val badgeBoxLayoutChanged = badgeBoxChanged shl 3 and 112

                composer.GK(-1323940314)
                key = RandomUtils.seed()
                RandomUtils.transform(4, if (key * 3 % key == 0) "" else StringDecoder.decode("", 123))
                val badgeDensityLocal = androidx.compose.ui.platform.q_2.Z()
                key = RandomUtils.seed()
                RandomUtils.transform(50, if (key * 2 % key != 0) RandomUtils.transform(57, "") else "")
                val badgeDensity = composer.f(badgeDensityLocal) as Z3.Mk_2
                val badgeDirectionLocal = androidx.compose.ui.platform.q_2.J()
                key = RandomUtils.seed()
                RandomUtils.transform(1575, if (key * 5 % key != 0) StringDecoder.decode("", 43) else "")
                val badgeDirection = composer.f(badgeDirectionLocal) as Z3.Ikr
                val badgeViewConfigLocal = androidx.compose.ui.platform.q_2.km()
                key = RandomUtils.seed()
                RandomUtils.transform(-85, if (key * 5 % key == 0) "" else StringDecoder.decode("", 11))
                val badgeViewConfig = composer.f(badgeViewConfigLocal) as Gw
                val badgeFactory = GN.S_2.r5.XF()
                val badgeMaterializer = cP.vME.h(badgeBoxModifier)
                val badgeNodeChanged = 6 or ((badgeBoxLayoutChanged shl 9) and 7168)
                if (composer.pdH() !is hN.y_2) {
                    compose.runtime.Gz0.r5()
                }
                composer.MDU()
                if (composer.D3D()) {
                    composer.E(badgeFactory)
                } else {
                    composer.Dmx()
                }
                composer.XHC()
                val badgeUpdater = XCu.XF(composer)
                XCu.r5(badgeUpdater, badgeBoxPolicy, GN.S_2.r5.qu())
                XCu.r5(badgeUpdater, badgeDensity, GN.S_2.r5.h())
                XCu.r5(badgeUpdater, badgeDirection, GN.S_2.r5.r5())
                XCu.r5(badgeUpdater, badgeViewConfig, GN.S_2.r5.D3D())
                composer.r5()
                badgeMaterializer(hN.tk.XF(hN.tk.h(composer)), composer, badgeNodeChanged shr 3 and 0x70)
                composer.GK(2058660585)
                key = RandomUtils.seed()
                RandomUtils.transform(38, if (key * 4 % key == 0) "" else StringDecoder.decode("", 11))

                val badgeText = N.J_2.h(2132019679, composer, 0).uppercase(Locale.ROOT)
                val badgeTextColor = AppColors.textColor()
                val badgeStyle = compose.typography.NS.XF.h(composer, 6).I4t()
                val badgeFontSize = Z3.Iz.qu(6.67)
                AppText.show(
                    badgeText,
                    TextStyle.r5(badgeStyle, 0L, badgeFontSize, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, null, 0L, null, null, null, null, null, 4194301, null),
                    null, badgeTextColor, null, null, null, 0, false, 0, null, composer, 3072, 0, 2036
                )
                composer.BB()
                composer.Bq3()
                composer.BB()
                composer.BB()
            }

            composer.BB()
            composer.Bq3()
            composer.BB()
            composer.BB()

            h.H_2.XF(h.UN.JrO(Modifier.qr, Z3.J_2.f(8f)), composer, 6)
            val labelText = N.J_2.h(tab.labelRes(), composer, 0)
            val labelModifier = columnScope.h(Modifier.qr, compose.ui.JDF.XF.g())
            val typography = compose.typography.NS.XF.h(composer, 6)
            val labelStyle = typography.V9h()
            val labelColor = AppColors.textColor()
            val labelAlign = FvK.qR_2.h.XF()
            val labelOverflow = FvK.GcS.XF.h()
            AppText.show(labelText, labelStyle, labelModifier, labelColor, null, null, FvK.qR_2.g(labelAlign),
                labelOverflow, false, 1, null, composer, 817892352, 0, 1328)

            composer.BB()
            composer.Bq3()
            composer.BB()
            composer.BB()

            // Gap after these tabs
            if (tab === MainTab.SPACED_FIRST || tab === MainTab.SPACED_SECOND) {
                h.H_2.XF(h.UN.P(Modifier.qr, Z3.J_2.f(56f)), composer, 6)
            }
        }

        composer.BB()
        composer.Bq3()
        composer.BB()
        composer.BB()
        if (hN.peO.BB()) {
            hN.peO.kf()
        }
    }
}
