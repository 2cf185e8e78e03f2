/*
 * Holds one feature unlock's project, feature identifier and expiry time.
 */
package ads.unlock

class FeatureUnlockRecord(
    val projectId: String,
    val featureId: String,
    val expirationMillis: Long
)
