/*
 * Data-class entry holding an Int resourceId beside the label, license and unlockFeature.
 */
package app.effectlist

import ads.unlock.UnlockFeature
import app.wellafen.Benefit

data class ResourceItem(
    val resourceId: Int,
    override val label: String,
    override val license: Benefit,
    override val unlockFeature: UnlockFeature
) : LayerItem()
