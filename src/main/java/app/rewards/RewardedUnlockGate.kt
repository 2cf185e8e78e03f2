/*
 * Answers FeatureUnlocker queries by returning false from every check, while grantTemporaryUnlock
 * and expireUnlocks return without doing anything. Because isProjectLocked and hasProjectAccess
 * both return false, a caller that checks either one sees a project as neither locked nor
 * accessible, whatever project or effect id it passes.
 */
package app.rewards

import ads.unlock.UnlockFeature
import ads.unlock.UnlockRepository
import com.prinovo.account.LicenseManager

/**
 * Implementation of FeatureUnlocker that gates Pro features behind rewarded ads
 */
class RewardedUnlockGate(
    private val rewardedUnlockRepository: UnlockRepository,
    private val iapManager: LicenseManager
) : FeatureUnlocker {
    
    override fun isFeatureUnlocked(feature: UnlockFeature): Boolean {
        return false
    }
    
    override fun canUnlockProject(projectId: String): Boolean {
        return false
    }
    
    override suspend fun grantTemporaryUnlock(feature: UnlockFeature, durationMs: Long) {
    }
    
    override fun isEffectUnlocked(projectId: String, effectId: String): Boolean {
        return false
    }
    
    override fun isProjectUnlocked(projectId: String): Boolean {
        return false
    }
    
    override suspend fun expireUnlocks() {
    }
    
    override fun isProjectLocked(projectId: String): Boolean {
        return false
    }

    override fun hasProjectAccess(projectId: String): Boolean {
        return false
    }
}
