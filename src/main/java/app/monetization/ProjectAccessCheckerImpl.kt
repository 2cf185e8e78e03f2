/*
 * Decides a project's access flags from a license check, a per-project rewarded-ad unlock and
 * remote settings, and packs them into DisplayFlags with the watermark-design setting as the
 * second value.
 */
package app.monetization

import app.rewards.FeatureUnlocker
import app.settings2.OracleResultHandler
import app.settings4.DisplayFlags
import com.prinovo.account.LicenseManager
import com.prinovo.monetization.domain.usecases.GetWatermarkOptionsUseCaseImpl

/**
 * Implementation of ProjectAccessChecker that handles different monetization models
 */
class ProjectAccessCheckerImpl(
    private val iapManager: LicenseManager,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val rewardedAdUnlockUseCase: FeatureUnlocker,
) : ProjectAccessChecker {

    /**
     * Check if a project has access based on different monetization models
     */
    private fun hasProjectAccess(projectId: String): Boolean {
        return try {
            // Short-circuits, so the rewarded unlock is only checked when there is no active
            // license; an exception of the caught type from either call counts as no access.
            iapManager.hasActiveLicense() || rewardedAdUnlockUseCase.canUnlockProject(projectId)
        } catch (e: GetWatermarkOptionsUseCaseImpl.IOException) {
            false
        }
    }

    override fun getBasicAccessStatus(projectId: String): DisplayFlags {
        return DisplayFlags(hasProjectAccess(projectId), getAlightSettingsUseCase.invoke()?.newWatermarkDesign ?: false)
    }

    override fun getAccessStatus(projectId: String): DisplayFlags {
        val isFreeUser = !hasProjectAccess(projectId)

        // Licensed or unlocked users always get true; free users get watermarkV2Enabled, which
        // falls back to false when the settings are null.
        val hasNewAdvancedAccess = if (isFreeUser) {
            getAlightSettingsUseCase.invoke()?.watermarkV2Enabled ?: false

        } else true

        // The settings are invoked a second time here, so the two flags may come from separate
        // reads.
        return DisplayFlags(
            hasNewAdvancedAccess,
            getAlightSettingsUseCase.invoke()?.newWatermarkDesign ?: false
        )
    }
}
