package app.button

import Nvb.Sm
import Z3.Ikr
import Z3.Iz
import androidx.compose.ui.platform.Gw
import androidx.compose.ui.platform.q_2
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoice$1$1$IOException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoice$3$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoices$2$ParseException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoices$3$1$1$1$1$NullPointerException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoices$3$ParseException`
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.components.`ProjectMenuChoicesKt$ProjectMenuChoices$4$ParseException`
import e.Jf_2
import h.AXR
import h.CI
import h.UN
import h.YRm
import h.ck
import h.kL
import h.mlu
import h.vME
import compose.runtime.Composer
import compose.runtime.F0
import compose.runtime.Gz0
import compose.runtime.XCu
import compose.runtime.peO
import compose.runtime.tk
import compose.runtime.y_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import oT.TextStyle
import compose.ui.JDF
import compose.ui.Modifier
import cipher.StringCipher
import app.graphics.cq_2
import util.StringDecoder

// Corner radius of the menu surface, also used as the shadow radius.
val menuCornerRadius: Float = try {
    Z3.J_2.f(12f)
} catch (ignored: `ProjectMenuChoicesKt$ArrayOutOfBoundsException`) {
    0f
}

// One row of the menu: a text on the left and an icon on the right, clickable over the full width.
private fun ProjectMenuEntryContent(
    text: String,
    iconRes: Int,
    highlighted: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val restarted = composer.b(1616980539)
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = dirty or if (restarted.jk(text)) 4 else 2
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restarted.qu(iconRes)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restarted.XF(highlighted)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (restarted.dyF(onClick)) 2048 else 1024
    }
    if ((dirty and 0x16db) == 1170 && restarted.J()) {
        restarted.qr()
    } else {
        if (peO.BB()) {
            val traceSeed = StringCipher.seed()
            peO.I9A(
                1616980539, dirty, -1,
                StringCipher.decode(if (traceSeed * 2 % traceSeed != 0) StringDecoder.decode(43, "") else "", 4)
            )
        }
        val base = Modifier.qr
        val fullWidth = UN.km(base, 0f, 1, null)

        // Remembered click handler, recreated when onClick changes.
        restarted.GK(1157296644)
        val rememberSeed = StringCipher.seed()
        StringCipher.decode(if (rememberSeed * 4 % rememberSeed == 0) "" else StringDecoder.decode(97, ""), 79)
        val onClickChanged = restarted.jk(onClick)
        var clickHandler = restarted.P()
        if (onClickChanged || clickHandler == Composer.XF.XF()) {
            val handler: Function0<Unit> = {
                try {
                    onClick.invoke()
                } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoice$1$1$IOException`) {
                }
            }
            clickHandler = handler
            restarted.I4t(clickHandler)
        }
        restarted.BB()

        var content = app.canvas.LZn.Z(fullWidth, false, null, null, clickHandler as Function0<Unit>, 7, null)
        content = AXR.J(content, Z3.J_2.f(16f), Z3.J_2.f(12f))

        // Box layout node
        restarted.GK(733328855)
        val boxSeed = StringCipher.seed()
        StringCipher.decode(if (boxSeed * 3 % boxSeed != 0) StringDecoder.decode(30, "") else "", 50)
        val boxPolicy = vME.BW(JDF.XF.JrO(), false, restarted, 0)
        restarted.GK(-1323940314)
        val layoutSeed = StringCipher.seed()
        StringCipher.decode(if (layoutSeed * 5 % layoutSeed == 0) "" else StringDecoder.decode(43, ""), 5)
        val densityLocal = q_2.Z()
        val densitySeed = StringCipher.seed()
        StringCipher.decode(if (densitySeed * 3 % densitySeed == 0) "" else StringDecoder.decode(33, ""), -36)
        val density = restarted.f(densityLocal) as Z3.Mk_2
        val directionLocal = q_2.J()
        val directionSeed = StringCipher.seed()
        StringCipher.decode(if (directionSeed * 4 % directionSeed == 0) "" else StringCipher.decode("", 22), 783)
        val layoutDirection = restarted.f(directionLocal) as Ikr
        val configurationLocal = q_2.km()
        val configurationSeed = StringCipher.seed()
        StringCipher.decode(if (configurationSeed * 5 % configurationSeed != 0) StringDecoder.decode(45, "") else "", 55)
        val viewConfiguration = restarted.f(configurationLocal) as Gw
        val nodeFactory = GN.S_2.r5.XF()
        val skippableContent = cP.vME.h(content)
        if (restarted.pdH() !is y_2) {
            Gz0.r5()
        }
        restarted.MDU()
        if (restarted.D3D()) {
            restarted.E(nodeFactory)
        } else {
            restarted.Dmx()
        }
        restarted.XHC()
        val updater = XCu.XF(restarted)
        XCu.r5(updater, boxPolicy, GN.S_2.r5.qu())
        XCu.r5(updater, density, GN.S_2.r5.h())
        XCu.r5(updater, layoutDirection, GN.S_2.r5.r5())
        XCu.r5(updater, viewConfiguration, GN.S_2.r5.D3D())
        restarted.r5()
        skippableContent.invoke(tk.XF(tk.h(restarted)), restarted, 0)
        restarted.GK(2058660585)
        val scopeSeed = StringCipher.seed()
        StringCipher.decode(if (scopeSeed * 4 % scopeSeed != 0) StringDecoder.decode(111, "") else "", 87)
        val boxScope: kL = mlu.XF
        val alignedText = boxScope.h(AXR.q(base, 0f, 0f, Z3.J_2.f(24f), 0f, 11, null), JDF.XF.BW())
        val textColor = if (highlighted) jW.f_2.MTY() else cq_2.h.g()

        // Candidate text styles, one per font size
        restarted.GK(-1023496161)
        val styles = listOf(10, 12, 14, 16).map { size ->
            TextStyle.r5(
                compose.typography.NS.XF.h(restarted, 6).dyF(), 0L, Iz.D3D(size), null, null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194301, null
            )
        }
        restarted.BB()

        Sm.r5(text, styles, alignedText, textColor, null, null, 0, false, 1, restarted, (dirty and 0xe) or 0x6000040, 240)
        Jf_2.XF(
            N.Mk_2.qu(iconRes, restarted, (dirty shr 3) and 0xe), null, boxScope.h(Modifier.qr, JDF.XF.D3D()),
            if (highlighted) jW.f_2.MTY() else cq_2.h.g(), restarted, 56, 0
        )
        restarted.BB()
        restarted.Bq3()
        restarted.BB()
        restarted.BB()
        if (peO.BB()) {
            peO.kf()
        }
    }
    val scope = restarted.q()
    scope?.XF { recomposer: Composer, _: Int ->
        try {
            ProjectMenuEntry(text, iconRes, highlighted, onClick, recomposer, F0.XF(changed or 1))
        } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoice$3$ArrayOutOfBoundsException`) {
        }
    }
}

fun ProjectMenu(
    modifier: Modifier?,
    highlighted: Boolean,
    onChoiceClick: Function0<Unit>?,
    choices: List<MenuChoice>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    try {
        val restarted = composer.b(-263441303)
        val startSeed = StringCipher.seed()
        StringCipher.decode(if (startSeed * 5 % startSeed != 0) StringDecoder.decode(62, "") else "", -51)
        val menuModifier: Modifier? = if ((defaults and 1) != 0) Modifier.qr else modifier
        val clickAction: Function0<Unit>? = if ((defaults and 4) != 0) {
            {}
        } else {
            onChoiceClick
        }
        if (peO.BB()) {
            val traceSeed = StringCipher.seed()
            peO.I9A(
                -263441303, changed, -1,
                StringCipher.decode(if (traceSeed * 2 % traceSeed == 0) "" else StringDecoder.decode(12, ""), 36)
            )
        }
        // The shadow is only drawn when the menu is not highlighted.
        val shadowed = mu.h6W.XF(UN.q(menuModifier, 0.7f), !highlighted) { target: Modifier ->
            try {
                Nvb.Q8S.h(target, jW.f_2.B(), Z3.J_2.f(0f), menuCornerRadius, 0f, 0f, 0f, 0f, 120, null)
            } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoices$2$ParseException`) {
                null
            }
        }
        val elevation = Z3.J_2.f(0f)
        val shape = uVE.S_2.r5(menuCornerRadius)
        val surfaceColor = if (highlighted) jW.f_2.lPa() else cq_2.h.BW()

        // Column of entries, separated by dividers when highlighted
        val content = { inner: Composer, innerChanged: Int ->
            try {
                if ((innerChanged and 0xb) == 2 && inner.J()) {
                    inner.qr()
                } else {
                    if (peO.BB()) {
                        val traceSeed = StringDecoder.seed()
                        peO.I9A(
                            -1118703348, innerChanged, -1,
                            StringDecoder.decode(91, if (traceSeed * 5 % traceSeed == 0) "" else StringCipher.decode("", 83))
                        )
                    }
                    inner.GK(-483455358)
                    val columnSeed = StringDecoder.seed()
                    StringDecoder.decode(1785, if (columnSeed * 4 % columnSeed != 0) StringCipher.decode("", 81) else "")
                    val columnModifier = Modifier.qr
                    val arrangement = YRm.XF.D3D()
                    val alignment = JDF.XF.f()
                    val columnPolicy = ck.XF(arrangement, alignment, inner, 0)
                    inner.GK(-1323940314)
                    val layoutSeed = StringDecoder.seed()
                    StringDecoder.decode(5, if (layoutSeed * 5 % layoutSeed == 0) "" else StringCipher.decode("", 120))
                    val densityLocal = q_2.Z()
                    val densitySeed = StringDecoder.seed()
                    StringDecoder.decode(60, if (densitySeed * 3 % densitySeed != 0) StringCipher.decode("", 115) else "")
                    val density = inner.f(densityLocal) as Z3.Mk_2
                    val directionLocal = q_2.J()
                    val directionSeed = StringDecoder.seed()
                    StringDecoder.decode(-60, if (directionSeed * 3 % directionSeed == 0) "" else StringCipher.decode("", 15))
                    val layoutDirection = inner.f(directionLocal) as Ikr
                    val configurationLocal = q_2.km()
                    val configurationSeed = StringDecoder.seed()
                    StringDecoder.decode(4, if (configurationSeed * 4 % configurationSeed != 0) StringCipher.decode("", 39) else "")
                    val viewConfiguration = inner.f(configurationLocal) as Gw
                    val nodeFactory = GN.S_2.r5.XF()
                    val skippableContent = cP.vME.h(columnModifier)
                    if (inner.pdH() !is y_2) {
                        Gz0.r5()
                    }
                    inner.MDU()
                    if (inner.D3D()) {
                        inner.E(nodeFactory)
                    } else {
                        inner.Dmx()
                    }
                    inner.XHC()
                    val updater = XCu.XF(inner)
                    XCu.r5(updater, columnPolicy, GN.S_2.r5.qu())
                    XCu.r5(updater, density, GN.S_2.r5.h())
                    XCu.r5(updater, layoutDirection, GN.S_2.r5.r5())
                    XCu.r5(updater, viewConfiguration, GN.S_2.r5.D3D())
                    inner.r5()
                    skippableContent.invoke(tk.XF(tk.h(inner)), inner, 0)
                    inner.GK(2058660585)
                    val scopeSeed = StringDecoder.seed()
                    StringDecoder.decode(137, if (scopeSeed * 4 % scopeSeed == 0) "" else StringCipher.decode("", 21))
                    val columnScope = CI.XF
                    choices.forEachIndexed { index, choice ->
                        inner.GK(1904149280)
                        if (index != 0 && highlighted) {
                            var divider = UN.km(Modifier.qr, 0f, 1, null)
                            divider = UN.JrO(divider, Z3.J_2.f(1f))
                            vME.XF(app.canvas.S_2.qu(divider, jW.f_2.e5m(), null, 2, null), inner, 0)
                        }
                        inner.BB()
                        val title = N.J_2.h(choice.titleRes(), inner, 0)
                        val icon = choice.iconRes()

                        // Remembered handler: runs the choice's action, then the menu's click callback.
                        inner.GK(511388516)
                        val rememberSeed = StringDecoder.seed()
                        StringDecoder.decode(4, if (rememberSeed * 4 % rememberSeed == 0) "" else StringCipher.decode("", 47))
                        val invalid = inner.jk(choice) or inner.jk(clickAction)
                        var entryClick = inner.P()
                        if (invalid || entryClick == Composer.XF.XF()) {
                            val handler: Function0<Unit> = {
                                try {
                                    choice.action().invoke()
                                    clickAction!!.invoke()
                                } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoices$3$1$1$1$1$NullPointerException`) {
                                }
                            }
                            entryClick = handler
                            inner.I4t(entryClick)
                        }
                        inner.BB()
                        ProjectMenuEntry(title, icon, highlighted, entryClick as Function0<Unit>, inner, (changed shl 3) and 0x380)
                    }
                    inner.BB()
                    inner.Bq3()
                    inner.BB()
                    inner.BB()
                    if (peO.BB()) {
                        peO.kf()
                    }
                }
            } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoices$3$ParseException`) {
            }
        }
        e.qR_2.XF(
            shadowed, shape, surfaceColor, 0L, null, elevation,
            jz.co.h(restarted, -1118703348, true, content) as Function2<Composer, Int, Unit>,
            restarted, 1769472, 24
        )
        if (peO.BB()) {
            peO.kf()
        }
        val scope = restarted.q()
        scope?.XF { recomposer: Composer, _: Int ->
            try {
                ProjectMenu(menuModifier, highlighted, clickAction, choices, recomposer, F0.XF(changed or 1), defaults)
            } catch (ignored: `ProjectMenuChoicesKt$ProjectMenuChoices$4$ParseException`) {
            }
        }
    } catch (ignored: `ProjectMenuChoicesKt$ArrayOutOfBoundsException`) {
    }
}

fun ProjectMenuEntry(
    text: String,
    iconRes: Int,
    highlighted: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    try {
        ProjectMenuEntryContent(text, iconRes, highlighted, onClick, composer, changed)
    } catch (ignored: `ProjectMenuChoicesKt$ArrayOutOfBoundsException`) {
    }
}
