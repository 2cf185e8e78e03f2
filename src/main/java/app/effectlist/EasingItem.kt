/*
 * Pairs an Easing with the label, license and unlock feature that every LayerItem supplies.
 */
package app.effectlist

import ads.unlock.UnlockFeature
import app.wellafen.Benefit
import com.prinovo.app.motion.easing.Easing

data class EasingItem(
    val easing: Easing,
    override val label: String,
    override val license: Benefit,
    override val unlockFeature: UnlockFeature
) : LayerItem()
