package ads.unlock

interface UnlockRepository {
    /**
     * Retrieves the set of unlocked features.
     */
    suspend fun getUnlockedFeatures(): Set<String>

    /**
     * Unlocks [unlockFeature] with the expiration time [expirationMillis].
     */
    suspend fun unlock(unlockFeature: UnlockFeature, expirationMillis: Long)
}
