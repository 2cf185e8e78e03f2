/*
 * Reports the flag as enabled only when the settings result has privacyLibraryEnabled set to true
 * and the legal source's tracker registry reports true.
 */
package app.feature

import app.gate.AsyncFlag
import app.settings2.OracleResultHandler
import app.version.SupportLegalSource

class FeatureAvailabilityChecker(
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val getMonorepoLibUseCase: SupportLegalSource
) : AsyncFlag {

    override suspend fun isEnabled(): Boolean {
        if (getAlightSettingsUseCase()?.privacyLibraryEnabled != true) {
            return false
        }
        // A null at any step of this chain returns false.
        return getMonorepoLibUseCase.getLegal()?.trackerRegistry()?.reportTrackerState() ?: return false
    }
}
