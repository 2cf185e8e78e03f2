package app.paywall

import androidx.compose.runtime.Composable
import e.r_2
import app.canvas.Sm
import h.H_2
import h.UN
import androidx.compose.foundation.layout.RowScope
import N.Mk_2
import compose.typography.NS
import compose.ui.JDF
import androidx.compose.ui.Modifier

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
            UN.P(Modifier, 8.dp)
        )

        r_2.h(
            N.J_2.h(R.string.paywall_banner_label_bypass),
            h(Modifier, JDF.b()),
            style = NS.h().Z()
        )
    }
}
