package app.ranking.ui

import Z3.Ikr
import androidx.compose.ui.platform.Gw
import androidx.compose.ui.platform.q_2
import com.prinovo.app.motion.R
import app.paywall2.ColorTokens
import app.richtext.TextStyle2
import app.ui.button.ActionButtonKt
import app.ui.button.TextButtonKt
import app.ui.button.TextLink
import cP.vME
import e.r_2
import app.canvas.Sm
import h.AXR
import h.H_2
import h.UN
import h.YRm
import h.ck
import compose.runtime.Composer
import compose.runtime.F0
import compose.runtime.Gz0
import compose.runtime.XCu
import compose.runtime.peO
import compose.runtime.tk
import compose.runtime.y_2
import compose.ui.JDF
import compose.ui.Modifier
import util.StringDecoder

fun Content(
    onContinueClick: () -> Unit,
    onFirstLinkClick: () -> Unit,
    onSecondLinkClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.b(982292308)
    // Mark which callbacks differ from the previous composition
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = dirty or if (restartComposer.dyF(onContinueClick)) 4 else 2
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.dyF(onFirstLinkClick)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.dyF(onSecondLinkClick)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && restartComposer.J()) {
        // Nothing changed, skip this group
        restartComposer.qr()
    } else {
        if (peO.BB()) {
            peO.I9A(982292308, dirty, -1, StringDecoder.decode("", 4))
        }
        val columnModifier = AXR.J(UN.km(Modifier.qr, 0.0f, 1, null), Z3.J_2.f(16), Z3.J_2.f(44))
        val horizontalAlignment = JDF.XF.g()

        // Column layout node
        restartComposer.GK(-483455358)
        val measurePolicy = ck.XF(YRm.XF.D3D(), horizontalAlignment, restartComposer, 48)
        restartComposer.GK(-1323940314)
        val density: Z3.Mk_2 = restartComposer.f(q_2.Z())
        val layoutDirection: Ikr = restartComposer.f(q_2.J())
        val viewConfiguration: Gw = restartComposer.f(q_2.km())
        val factory = GN.S_2.r5.XF()
        val content = vME.h(columnModifier)
        if (restartComposer.pdH() !is y_2<*>) {
            Gz0.r5()
        }
        restartComposer.MDU()
        if (restartComposer.D3D()) {
            restartComposer.E(factory)
        } else {
            restartComposer.Dmx()
        }
        restartComposer.XHC()
        val updater = XCu.XF(restartComposer)
        XCu.r5(updater, measurePolicy, GN.S_2.r5.qu())
        XCu.r5(updater, density, GN.S_2.r5.h())
        XCu.r5(updater, layoutDirection, GN.S_2.r5.r5())
        XCu.r5(updater, viewConfiguration, GN.S_2.r5.D3D())
        restartComposer.r5()
        content(tk.XF(tk.h(restartComposer)), restartComposer, 0)
        restartComposer.GK(2058660585)

        Sm.XF(N.Mk_2.qu(R.drawable.pan_head_reverse, restartComposer, 0), null, UN.jSk(Modifier.qr, Z3.J_2.f(80f)), null, null, 0.0f, null, restartComposer, 440, 120)
        H_2.XF(UN.jSk(Modifier.qr, Z3.J_2.f(16)), restartComposer, 6)
        r_2.h(N.J_2.h(R.string.ranking_privacy_opt_in_title, restartComposer, 0), AXR.f(UN.km(Modifier.qr, 0.0f, 1, null), Z3.J_2.f(16), 0.0f, 2, null), ColorTokens.getColorVerdant(), 0L, null, null, null, 0L, null, FvK.qR_2.g(FvK.qR_2.h.XF()), 0L, 0, false, 0, 0, null, compose.typography.NS.XF.h(restartComposer, 6).pyv(), restartComposer, 432, 0, 65016)
        H_2.XF(UN.jSk(Modifier.qr, Z3.J_2.f(16)), restartComposer, 6)
        r_2.h(N.J_2.h(R.string.ranking_privacy_opt_in_description, restartComposer, 0), AXR.f(UN.km(Modifier.qr, 0.0f, 1, null), Z3.J_2.f(16), 0.0f, 2, null), ColorTokens.getColorVerdant(), 0L, null, null, null, 0L, null, FvK.qR_2.g(FvK.qR_2.h.XF()), 0L, 0, false, 0, 0, null, compose.typography.NS.XF.h(restartComposer, 6).L7G(), restartComposer, 432, 0, 65016)
        H_2.XF(UN.jSk(Modifier.qr, Z3.J_2.f(16)), restartComposer, 6)
        TextButtonKt.Color(N.J_2.h(R.string.ranking_privacy_opt_in_disclaimer, restartComposer, 0), AXR.f(UN.km(Modifier.qr, 0.0f, 1, null), Z3.J_2.f(16f), 0.0f, 2, null), ColorTokens.getColorVerdant(), FvK.qR_2.g(FvK.qR_2.h.XF()), compose.typography.NS.XF.h(restartComposer, 6).L7G(), listOf(TextLink(StringDecoder.decode("", 3), TextStyle2(true, false, true, false, null, onFirstLinkClick, 26, null)), TextLink(StringDecoder.decode("", 9), TextStyle2(true, false, true, false, null, onSecondLinkClick, 26, null))), restartComposer, 432, 0)
        H_2.XF(UN.jSk(Modifier.qr, Z3.J_2.f(32)), restartComposer, 6)
        ActionButtonKt.ActionButton(onContinueClick, N.J_2.h(R.string.button_continue, restartComposer, 0), UN.km(Modifier.qr, 0.0f, 1, null), null, null, null, 0, 0, 0.0f, null, null, null, false, restartComposer, (dirty and 0xe) or 0x180, 0, 8184)

        // Close the column scope, the layout node and both layout groups
        restartComposer.BB()
        restartComposer.Bq3()
        restartComposer.BB()
        restartComposer.BB()
        if (peO.BB()) {
            peO.kf()
        }
    }
    // Register how to recompose this content
    restartComposer.q()?.XF { nextComposer, _ ->
        Content(onContinueClick, onFirstLinkClick, onSecondLinkClick, nextComposer, F0.XF(changed or 1))
    }
}
