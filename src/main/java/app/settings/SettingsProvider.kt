package app.settings

import app.media.assets.ChoiceType
import app.monetization.WindowSizeRules
import app.settings2.OracleResultHandler
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.persist.PersistSettings

/**
 * [WindowSizeRules] from the remote settings ([OracleResultHandler]) and the licence: resolutions from
 * the lowest locked one up are premium, and locked for a user without an active licence.
 * (Its bodies were native code in the build; written here from their callers.)
 */
class SettingsProvider(
    private val useCase: OracleResultHandler,
    private val iapManager: LicenseManager
) : WindowSizeRules {

    private val lowestLocked: Int? get() = useCase()?.lowestLockedResolution

    /** The highest resolution that a user without a licence may use. */
    override fun getSizeClass(): ChoiceType =
        ChoiceType.values().firstOrNull { lowestLocked == null || it.resolution() < lowestLocked!! } ?: ChoiceType.values().last()

    override fun isPremiumResolution(shortDimension: Int): Boolean = lowestLocked?.let { shortDimension >= it } ?: false

    /** Locked when a project is created: only when the settings lock project creation. */
    override fun isResolutionLocked(shortDimension: Int): Boolean =
        useCase()?.lockResolutionProjectCreation == true && isExpanded(shortDimension)

    /** Locked for this user: premium and no active licence. */
    override fun isExpanded(shortDimension: Int): Boolean =
        isPremiumResolution(shortDimension) && !iapManager.hasActiveLicense()

    /** Larger than this device renders. */
    override fun isLarge(shortDimension: Int): Boolean = shortDimension > PersistSettings.maxRes
}
