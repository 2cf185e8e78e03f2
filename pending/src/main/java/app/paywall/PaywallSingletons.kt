package app.paywall

import com.prinovo.app.motion.R
import androidx.compose.runtime.Composable
import e.r_2
import app.canvas.Sm
import h.H_2
import h.UN
import h.xy
import N.Mk_2
import compose.typography.NS
import compose.ui.JDF
import compose.ui.Modifier

object PaywallSingletons {
    // Row content: icon, 8dp gap, then the label styled from the theme typography
    val buttonContent: @Composable xy.() -> Unit = {
        val icon = Mk_2.qu(R.drawable.lib_ic_hidden)
        Sm.XF(
            icon,
            null,
            h(Modifier, JDF.b())
        )

        H_2.XF(
            UN.P(Modifier, Z3.J_2.f(8))
        )

        r_2.h(
            N.J_2.h(R.string.paywall_banner_label_bypass),
            h(Modifier, JDF.b()),
            style = NS.h().Z()
        )
    }
}
