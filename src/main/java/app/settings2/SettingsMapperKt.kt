/*
 * Converts a settings entity whose fields may be null into a StartupConfig, filling most missing
 * fields with a fixed default and turning string fields into enum values through the private
 * parsers below. toAppSettings calls a parser only for a value that is present, and each parser
 * maps an unrecognized string to a fallback constant such as HOME, UNDEFINED or SIMPLE. The two
 * default export menu lists are file-level values built once and shared by every call. An
 * IOException from any step makes the mapping return null instead of a partial config.
 */
package app.settings2

import shared.strings.StringConstants
import com.prinovo.monorepo.settings.AlightSettingsEntity
import com.prinovo.monorepo.settings.SettingsExtensionsKt.IOException
import com.prinovo.monorepo.settings.CheckboxExperience
import com.prinovo.monorepo.settings.ExportFeature
import com.prinovo.monorepo.settings.ExportUIMenuItem
import com.prinovo.monorepo.settings.ExportedVideoAttachment
import com.prinovo.monorepo.settings.LandingTab
import com.prinovo.monorepo.settings.NavigationBarStyle
import text.StringTable
import util.RandomUtils

/* Maps a settings entity to the startup configuration. */
fun AlightSettingsEntity.toAppSettings(): StartupConfig? = try {
    // Booleans default to false except templateExportToggleEnabled, which defaults to true.
    // Unknown export menu strings become UNDEFINED and stay in the list. Example: with
    // exportMenuItems and cloudBackupEnabled both null, the seven defaults lose CLOUD_BACKUP,
    // leaving VIDEO, PROJECT_PACKAGE, PNG, IMAGE_SEQUENCE, GIF and XML. The multishare list gets
    // no such filter.
    StartupConfig(
        belbevexScript = belbevexScript,
        onboardingShowCards = onboardingShowCards ?: false,
        onboardingShowSkipButton = onboardingShowSkipButton ?: false,
        isTryItFirstAvailable = isTryItFirstAvailable ?: false,
        adsExperience = adsExperience ?: StringTable.seed().let { i -> StringTable.decode(5, if (i * 3 % i == 0) "" else RandomUtils.decode("", 115)) },
        landingTab = landingTab?.let { parseLandingTab(it) } ?: LandingTab.HOME,
        navigationBarStyle = navigationBar?.let { parseNavigationBarStyle(it) } ?: NavigationBarStyle.RESKIN,
        // Cloud backup is only offered when it is enabled
        exportMenuItems = (exportMenuItems?.map { parseExportMenuItem(it) } ?: getDefaultMenuItems()).let { items ->
            if (cloudBackupEnabled != true) items.filter { it != ExportUIMenuItem.CLOUD_BACKUP } else items
        },
        exportMenuItemsMultishare = exportMenuItemsMultishare?.map { parseExportMenuItem(it) } ?: getDefaultMultishareMenuItems(),
        featuresWithNewBadge = featuresWithNewBadge?.map { parseExportFeature(it) } ?: emptyList(),
        signInDisabledPPImport = signInDisabledPPImport ?: false,
        shareEligibilityWatchAdsEnabled = shareEligibilityWatchAdsEnabled ?: false,
        shareEligibilityWatchAdsCap = shareEligibilityWatchAdsCap ?: 0,
        templateExportToggleEnabled = templateExportToggleEnabled ?: true,
        exportedVideoAttachment = exportedVideoAttachment?.let { parseExportedVideoAttachment(it) } ?: ExportedVideoAttachment.NONE,
        // A negative resolution is dropped, a missing one defaults to 1080
        lowestLockedResolution = if (lowestLockedResolution != null) lowestLockedResolution?.takeIf { it >= 0 } else 1080,
        lockResolutionProjectCreation = lockResolutionProjectCreation ?: false,
        defaultResolutionProjectCreation = defaultResolutionProjectCreation ?: 1080,
        templateRevampedImportFlowEnabled = templateRevampedImportFlowEnabled ?: false,
        xmlImportEnabled = xmlImportEnabled ?: false,
        newWatermarkDesign = newWatermarkDesign ?: false,
        watermarkV2Enabled = watermarkV2Enabled ?: false,
        monetizationAlertPopupEnabled = monetizationAlertPopupEnabled ?: false,
        presetSavePreviewApplyExportEnabled = presetSavePreviewApplyExportEnabled ?: false,
        creatorProgramEnabled = creatorProgramEnabled ?: false,
        creatorProgramStandby = creatorProgramStandby ?: false,
        creatorProgramRewardList = creatorProgramRewardList ?: emptyList(),
        mdtContentLibraryEnabled = mdtContentLibraryEnabled ?: false,
        mdtContentLibraryRandomized = mdtContentLibraryRandomized ?: false,
        creatorRankingEnabled = creatorRankingEnabled ?: false,
        creatorRankingStandby = creatorRankingStandby ?: false,
        privacyLibraryEnabled = privacyLibraryEnabled ?: false,
        analyticsEvents = analyticsEvents ?: emptyList(),
        profilingEvents = profilingEvents ?: emptyList(),
        checkboxExperience = checkboxExperience?.let { parseCheckboxExperience(it) } ?: CheckboxExperience.SIMPLE,
        cloudBackupEnabled = cloudBackupEnabled ?: false,
        upsellPaywallShowPriceDifferences = upsellPaywallShowPriceDifferences ?: false,
    )
} catch (e: IOException) {
    // Callers must handle null here, because no partly filled StartupConfig is returned.
    null
}


/*  Parsers  */

private val defaultMenuItems = try {listOf /*Fallback order*/(
    ExportUIMenuItem.VIDEO,
    ExportUIMenuItem.CLOUD_BACKUP,
    ExportUIMenuItem.PROJECT_PACKAGE,
    ExportUIMenuItem.PNG,
    ExportUIMenuItem.IMAGE_SEQUENCE,
    ExportUIMenuItem.GIF,
    ExportUIMenuItem.XML,
)} catch (e: IOException) {
    // If building the list throws an IOException, the default menu is empty, so an entity without
    // exportMenuItems then gets no export items at all.
    emptyList()
}

/**
 * Returns the same shared read-only list on each call; the cloud backup filter in toAppSettings
 * builds a new list rather than changing this one.
 */
fun getDefaultMenuItems(): List<ExportUIMenuItem> {
    return defaultMenuItems
}

/**
 * Fallback for exportMenuItemsMultishare when the entity has none; it holds no cloud backup entry,
 * so it needs no filtering.
 */
private val defaultMultishareMenuItems = listOf(
    ExportUIMenuItem.PROJECT_PACKAGE,
    ExportUIMenuItem.XML,
)

fun getDefaultMultishareMenuItems(): List<ExportUIMenuItem> {
    return defaultMultishareMenuItems
}

/**
 * Only one string maps to PROJECTS; every other value yields HOME, the same result as a missing
 * landing tab.
 */
private fun parseLandingTab(value: String) : LandingTab {
    return when (value) {
        RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 2 % i == 0) "" else RandomUtils.decode("", 92), 3) } -> LandingTab.PROJECTS
        else -> LandingTab.HOME
    }
}

/**
 * Returns RESKIN for any input, which matches the fallback used when navigationBar is null.
 */
private fun parseNavigationBarStyle(value: String) : NavigationBarStyle {
    return NavigationBarStyle.RESKIN
}

private fun parseExportMenuItem(value: String) : ExportUIMenuItem {

    // The branches are tested top to bottom with string equality and the first match wins. Each
    // condition builds its comparison string anew on every call, so an unmatched value runs all
    // nine comparisons before falling through to UNDEFINED.
    return when (value) {
        StringTable.seed().let { i -> StringTable.decode(102, if (i * 3 % i != 0) RandomUtils.decode("", 50) else "") } -> ExportUIMenuItem.VIDEO
        StringTable.seed().let { i -> StringTable.decode(96, if (i * 4 % i != 0) RandomUtils.decode("", 29) else "") } -> ExportUIMenuItem.GIF
        StringTable.seed().let { i -> StringTable.decode(4, if (i * 3 % i == 0) "" else StringTable.decode(119, "")) } -> ExportUIMenuItem.CLOUD_BACKUP
        StringTable.seed().let { i -> StringTable.decode(206, if (i * 2 % i == 0) "" else StringTable.decode(34, "")) } -> ExportUIMenuItem.PRESET
        StringTable.seed().let { i -> StringTable.decode(1935, if (i * 2 % i == 0) "" else StringTable.decode(41, "")) } -> ExportUIMenuItem.TEMPLATE
        StringTable.seed().let { i -> StringTable.decode(152, if (i * 5 % i == 0) "" else RandomUtils.decode("", 115)) } -> ExportUIMenuItem.PNG
        StringTable.seed().let { i -> StringTable.decode(110, if (i * 2 % i != 0) StringTable.decode(123, "") else "") } -> ExportUIMenuItem.IMAGE_SEQUENCE
        StringTable.seed().let { i -> StringTable.decode(1457, if (i * 5 % i == 0) "" else RandomUtils.decode(StringConstants.ENCODED_TEXT, 69)) } -> ExportUIMenuItem.PROJECT_PACKAGE
        StringTable.seed().let { i -> StringTable.decode(95, if (i * 3 % i != 0) StringTable.decode(46, "") else "") } -> ExportUIMenuItem.XML
        else -> ExportUIMenuItem.UNDEFINED
    }
}

/**
 * Only one string is recognized as TEMPLATE; anything else becomes UNDEFINED, which toAppSettings
 * keeps in featuresWithNewBadge rather than dropping.
 */
private fun parseExportFeature(value: String) : ExportFeature {
    return when (value) {
        RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 5 % i != 0) StringTable.decode(103, "") else "", 30) } -> ExportFeature.TEMPLATE
        else -> ExportFeature.UNDEFINED
    }
}

/**
 * Returns null when an IOException escapes the comparisons; toAppSettings turns that null into
 * NONE through its elvis fallback, the same result as an unmatched string.
 */
private fun parseExportedVideoAttachment(value: String) : ExportedVideoAttachment? {
    return try {
        when (value) {
            RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 3 % i != 0) StringTable.decode(11, "") else "", 6) } -> ExportedVideoAttachment.QR_CODE_INTRO
            RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 5 % i != 0) RandomUtils.decode("", 107) else "", -27) } -> ExportedVideoAttachment.QR_CODE_OUTRO
            else -> ExportedVideoAttachment.NONE
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * An unmatched value falls back to SIMPLE, the same as the first branch and the default for a
 * missing checkboxExperience, so only a CELEBRATION match changes the outcome.
 */
private fun parseCheckboxExperience(value: String) : CheckboxExperience {
    return when (value) {
        RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 2 % i == 0) "" else StringTable.decode(23, ""), 119) } -> CheckboxExperience.SIMPLE
        RandomUtils.seed().let { i -> RandomUtils.decode(if (i * 4 % i != 0) StringTable.decode(46, "") else "", 86) } -> CheckboxExperience.CELEBRATION
        else -> CheckboxExperience.SIMPLE
    }
}
