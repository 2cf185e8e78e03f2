package app.settings2

import com.prinovo.monorepo.settings.CheckboxExperience
import com.prinovo.monorepo.settings.ExportFeature
import com.prinovo.monorepo.settings.ExportUIMenuItem
import com.prinovo.monorepo.settings.ExportedVideoAttachment
import com.prinovo.monorepo.settings.LandingTab
import com.prinovo.monorepo.settings.NavigationBarStyle

/** The remote settings the app starts with, defaults filled in (made by toAppSettings). */
data class StartupConfig(
    val belbevexScript: String?,
    val onboardingShowCards: Boolean,
    val onboardingShowSkipButton: Boolean,
    val isTryItFirstAvailable: Boolean,
    val adsExperience: String,
    val landingTab: LandingTab,
    val navigationBarStyle: NavigationBarStyle,
    val exportMenuItems: List<ExportUIMenuItem>,
    val exportMenuItemsMultishare: List<ExportUIMenuItem>,
    val featuresWithNewBadge: List<ExportFeature>,
    val signInDisabledPPImport: Boolean,
    val shareEligibilityWatchAdsEnabled: Boolean,
    val shareEligibilityWatchAdsCap: Int,
    val templateExportToggleEnabled: Boolean,
    val exportedVideoAttachment: ExportedVideoAttachment,
    val lowestLockedResolution: Int?,
    val lockResolutionProjectCreation: Boolean,
    val defaultResolutionProjectCreation: Int,
    val templateRevampedImportFlowEnabled: Boolean,
    val xmlImportEnabled: Boolean,
    val newWatermarkDesign: Boolean,
    val watermarkV2Enabled: Boolean,
    val monetizationAlertPopupEnabled: Boolean,
    val presetSavePreviewApplyExportEnabled: Boolean,
    val creatorProgramEnabled: Boolean,
    val creatorProgramStandby: Boolean,
    val creatorProgramRewardList: List<String>,
    val mdtContentLibraryEnabled: Boolean,
    val mdtContentLibraryRandomized: Boolean,
    val creatorRankingEnabled: Boolean,
    val creatorRankingStandby: Boolean,
    val privacyLibraryEnabled: Boolean,
    val analyticsEvents: List<String>,
    val profilingEvents: List<String>,
    val checkboxExperience: CheckboxExperience,
    val cloudBackupEnabled: Boolean,
    val upsellPaywallShowPriceDifferences: Boolean,
)
