/*
 * Declares suspending calls to unlock a feature, to suspend until a millisecond time, and to list
 * the unlocked records.
 */
package app.unlock

import ads.unlock.FeatureUnlockRecord

interface UnlockManager {
    suspend fun unlock(unlockFeature: FeatureUnlockRecord)

    suspend fun suspendUntil(untilMillis: Long)

    suspend fun getUnlockedFeatures(): List<FeatureUnlockRecord>
}
