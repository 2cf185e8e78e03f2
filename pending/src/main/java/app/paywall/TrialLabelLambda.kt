package app.paywall

import N.Mk_2
import Z3.J_2
import app.canvas.Sm
import h.UN
import compose.runtime.Composer
import compose.ui.Modifier

internal class TrialLabelLambda(
    private val icon: Int,
    private val iconTint: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        composeTrialLabel(composer, i)
    }

    fun composeTrialLabel(composer: Composer, i: Int) {
        val sizeModifier = UN.jSk(Modifier.qr, J_2.f(26.0f))
        val painter = Mk_2.qu(icon, composer, (iconTint shr 9) and 0xe)
        Sm.XF(painter, null, sizeModifier, null, null, 0.0f, null, composer, 440, 120)
    }
}
