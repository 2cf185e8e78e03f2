package app.rewards

import ads.unlock.UnlockFeature

/**
 * Interface for unlocking features via rewarded ads
 */
interface FeatureUnlocker {
    
    /**
     * Check if a feature is currently unlocked
     */
    fun isFeatureUnlocked(feature: UnlockFeature): Boolean
    
    /**
     * Check if a project can be unlocked
     */
    fun canUnlockProject(projectId: String): Boolean

    /**
     * Grant temporary unlock of a feature for the given duration
     */
    suspend fun grantTemporaryUnlock(feature: UnlockFeature, durationMs: Long)
    
    /**
     * Check if a specific effect is unlocked within a project
     */
    fun isEffectUnlocked(projectId: String, effectId: String): Boolean
    
    /**
     * Check if a specific project is unlocked
     */
    fun isProjectUnlocked(projectId: String): Boolean
    
    /**
     * Expire temporary unlocks that are no longer valid
     */
    suspend fun expireUnlocks()
    
    /**
     * Check if a project is locked
     */
    fun isProjectLocked(projectId: String): Boolean

    /**
     * Check if a project is accessible
     */
    fun hasProjectAccess(projectId: String): Boolean
}
