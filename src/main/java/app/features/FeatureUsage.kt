/*
 * Keeps the keys of used features in persisted settings; a feature reads as new until it is
 * marked, and marking it twice adds its key once.
 */
package app.features

import com.prinovo.app.motion.persist.PersistSettings

class FeatureUsage {
    fun markFeatureUsed(feature: NewFeatureFlags) {
        if (feature.key !in PersistSettings.usedNewFeatures) {
            PersistSettings.usedNewFeatures += feature.key
        }
    }

    fun isFeatureNew(feature: NewFeatureFlags): Boolean {
        return feature.key !in PersistSettings.usedNewFeatures
    }
}
