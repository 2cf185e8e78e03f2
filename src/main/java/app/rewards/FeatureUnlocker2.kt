/*
 * Declares the contract for unlocking paid features and asking whether they are unlocked. Each
 * unlock call takes the ComponentActivity it runs from, and most report back through onUnlock and
 * onUnlockFailed callbacks, where the failure callback defaults to doing nothing.
 */
package app.rewards

import androidx.activity.ComponentActivity

interface FeatureUnlocker2 {

    /**
     * Unlike the other unlock calls, this one takes no callbacks, so the caller gets no result;
     * projectId may be left out as null.
     */
    fun unlockProject(activity: ComponentActivity, projectId: String? = null)

    fun unlockPremiumEffect(activity: ComponentActivity,
                            effectId: String?,
                            onUnlock: () -> Unit,
                            onUnlockFailed: () -> Unit = {})

    fun unlockWatermarkRemoval(activity: ComponentActivity,
                               onUnlock: () -> Unit,
                               onUnlockFailed: () -> Unit = {})

    fun unlockAdvancedEasing(activity: ComponentActivity,
                             onUnlock: () -> Unit,
                             onUnlockFailed: () -> Unit = {})

    fun unlockLayerParenting(activity: ComponentActivity,
                             onUnlock: () -> Unit,
                             onUnlockFailed: () -> Unit = {})

    fun unlockCameraObject(activity: ComponentActivity,
                           onUnlock: () -> Unit,
                           onUnlockFailed: () -> Unit = {})

    fun isUnlockAvailable(): Boolean

    /**
     * The id is nullable, so implementations must decide what a null effect id returns.
     */
    fun isEffectUnlocked(effectId: String?): Boolean

    fun isWatermarkRemoved(): Boolean

    fun isProUnlocked(): Boolean
}
