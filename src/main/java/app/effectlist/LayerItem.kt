/*
 * Sealed base whose subclasses each supply a label, license and unlockFeature.
 */
package app.effectlist

import ads.unlock.UnlockFeature
import app.wellafen.Benefit

sealed class LayerItem {
    abstract val label: String
    abstract val license: Benefit
    abstract val unlockFeature: UnlockFeature
}
