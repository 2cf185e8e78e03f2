package ads.unlock

import util.StringDecoder

/**
 * Converts a [UnlockFeature] to a [FeatureUnlockRecord].
 */
fun UnlockFeature.toRecord(expirationMillis: Long) = FeatureUnlockRecord(
    projectId = projectId,
    featureId = key,
    expirationMillis = expirationMillis
)

/**
 * Joins the project and feature identifiers of a [FeatureUnlockRecord] into one key.
 */
fun FeatureUnlockRecord.toCacheKey(): String = StringBuilder()
    .append(projectId)
    .append(StringDecoder.decode("", 201))
    .append(featureId)
    .toString()
