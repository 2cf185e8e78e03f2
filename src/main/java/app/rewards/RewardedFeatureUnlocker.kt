package app.rewards

import androidx.activity.ComponentActivity
import ads.unlock.UnlockFeature
import ads.unlock.UnlockRepository

/**
 * Stand-in for the unlocks that a watched rewarded ad grants (single premium effects, the
 * watermark's removal, advanced easing ...): the ad services are not rebuilt here and have no ad
 * to show, so no unlock is available, each request ends in its failure callback and nothing is
 * unlocked. What the licence unlocks is checked by its own manager, not here.
 */
class RewardedFeatureUnlocker : FeatureUnlocker2, UnlockRepository {

    override fun unlockProject(activity: ComponentActivity, projectId: String?) = Unit

    override fun unlockPremiumEffect(activity: ComponentActivity, effectId: String?, onUnlock: () -> Unit, onUnlockFailed: () -> Unit) =
        onUnlockFailed()

    override fun unlockWatermarkRemoval(activity: ComponentActivity, onUnlock: () -> Unit, onUnlockFailed: () -> Unit) = onUnlockFailed()

    override fun unlockAdvancedEasing(activity: ComponentActivity, onUnlock: () -> Unit, onUnlockFailed: () -> Unit) = onUnlockFailed()

    override fun unlockLayerParenting(activity: ComponentActivity, onUnlock: () -> Unit, onUnlockFailed: () -> Unit) = onUnlockFailed()

    override fun unlockCameraObject(activity: ComponentActivity, onUnlock: () -> Unit, onUnlockFailed: () -> Unit) = onUnlockFailed()

    override fun isUnlockAvailable(): Boolean = false

    override fun isEffectUnlocked(effectId: String?): Boolean = false

    override fun isWatermarkRemoved(): Boolean = false

    override fun isProUnlocked(): Boolean = false

    /** No ad was watched, so nothing is unlocked. */
    override suspend fun getUnlockedFeatures(): Set<String> = emptySet()

    /** No ad can be watched here, so no unlock is kept. */
    override suspend fun unlock(unlockFeature: UnlockFeature, expirationMillis: Long) = Unit
}
