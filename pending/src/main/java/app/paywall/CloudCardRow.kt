package app.paywall

import HT.Jl
import P.Gz0
import P.Mk_2
import P.Sm
import Z3.J_2
import app.billing.SubscriptionTier
import app.canvas.idB
import h.AXR
import h.UN
import h.YRm
import compose.runtime.Composable
import compose.runtime.Nq
import compose.runtime.OVU
import compose.runtime.l_2
import compose.runtime.remember
import compose.ui.JDF
import compose.ui.Modifier
import util.StringDecoder

private val labels = mapOf(
    SubscriptionTier.MONTHLY to StringDecoder.decode(9, ""),
    SubscriptionTier.YEARLY to StringDecoder.decode(76, "")
)

@Composable
fun CloudCardRow(
    rowWidth: J_2,
    cardHeight: J_2,
    selectedIndex: Int,
    tiers: List<SubscriptionTier>,
    cardValue: Int?,
    tierLabels: Map<SubscriptionTier, String>,
    listState: Gz0,
    onIndexSettled: (Int) -> Unit
) {
    l_2.XF(idB.XF().r5(null)) {
        val cardWidth = remember { minOf(cardHeight * 0.8493f, rowWidth - J_2(80f)) }
        Mk_2.h(
            UN.pdH(Modifier),
            listState,
            // Equal side padding so that a single card sits in the middle of the row
            AXR.r5((rowWidth - cardWidth) / 2),
            false,
            YRm.q(J_2(20f)),
            JDF.XF.b(),
            Jl.Z(listState)
        ) {
            Sm.h(this, tiers.size) { index ->
                CloudCard(cardWidth, tiers[index], selectedIndex == index, cardValue, tierLabels)
            }
        }
        if (listState.qu()) {
            // Leaves the composition when scrolling stops and then reports the card the row settled on
            OVU.h(Unit) {
                object : Nq {
                    override fun h() {
                        val index = if (listOf(0, 1).contains(listState.JrO())) {
                            listState.km()
                        } else {
                            (listState.km() + 1).coerceAtMost(tiers.size - 1)
                        }
                        onIndexSettled(index)
                    }
                }
            }
        }
    }
}
