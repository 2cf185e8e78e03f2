/*
 * Entry with a String id; data-class equality compares all four properties.
 */
package app.effectlist

import ads.unlock.UnlockFeature
import app.wellafen.Benefit

data class StringItem(
    val id: String,
    override val label: String,
    override val license: Benefit,
    override val unlockFeature: UnlockFeature
) : LayerItem()
