/*
 * Holds remote settings that Moshi parses from JSON. Each property is bound to a snake_case key
 * through @Json, so the Kotlin names can differ from the names in the payload. Every field is
 * nullable, so a key missing from the payload gives null instead of failing the parse. Flags are
 * Boolean, caps and resolutions are Int, and menu items, badges, rewards and event names are
 * string lists. After construction the init block sets cloudBackupEnabled to true; it is the only
 * mutable property.
 */
package com.prinovo.monorepo.settings

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AlightSettingsEntity(
    @Json(name = "belbevex_script_v8") val belbevexScript: String?,
    @Json(name = "onboarding_show_cards") val onboardingShowCards: Boolean?,
    @Json(name = "onboarding_show_skip_button") val onboardingShowSkipButton: Boolean?,
    @Json(name = "is_try_it_first_available") val isTryItFirstAvailable: Boolean?,
    @Json(name = "ads_experience") val adsExperience: String?,
    @Json(name = "landing_tab") val landingTab: String?,
    @Json(name = "navigation_bar") val navigationBar: String?,
    @Json(name = "export_menu_items") val exportMenuItems: List<String>?,
    @Json(name = "export_menu_items_multishare") val exportMenuItemsMultishare: List<String>?,
    @Json(name = "features_with_new_badge") val featuresWithNewBadge: List<String>?,
    @Json(name = "sign_in_disabled_pp_import") val signInDisabledPPImport: Boolean?,
    @Json(name = "share_eligibility_watch_ads_enabled") val shareEligibilityWatchAdsEnabled: Boolean?,
    @Json(name = "share_eligibility_watch_ads_cap") val shareEligibilityWatchAdsCap: Int?,
    @Json(name = "template_export_toggle_enabled") val templateExportToggleEnabled: Boolean?,
    @Json(name = "exported_video_attachment") val exportedVideoAttachment: String?,
    @Json(name = "lowest_locked_resolution") val lowestLockedResolution: Int?,
    @Json(name = "lock_resolution_project_creation") val lockResolutionProjectCreation: Boolean?,
    @Json(name = "default_resolution_project_creation") val defaultResolutionProjectCreation: Int?,
    @Json(name = "template_revamped_import_flow_enabled") val templateRevampedImportFlowEnabled: Boolean?,
    @Json(name = "xml_import_enabled") val xmlImportEnabled: Boolean?,
    @Json(name = "new_watermark_design") val newWatermarkDesign: Boolean?,
    @Json(name = "watermark_v2_enabled") val watermarkV2Enabled: Boolean?,
    @Json(name = "monetization_alert_popup_enabled") val monetizationAlertPopupEnabled: Boolean?,
    @Json(name = "preset_save_preview_apply_export_enabled") val presetSavePreviewApplyExportEnabled: Boolean?,
    @Json(name = "creator_program_enabled") val creatorProgramEnabled: Boolean?,
    @Json(name = "creator_program_standby") val creatorProgramStandby: Boolean?,
    @Json(name = "creator_program_reward_list") val creatorProgramRewardList: List<String>?,
    @Json(name = "mdt_content_library_enabled") val mdtContentLibraryEnabled: Boolean?,
    @Json(name = "mdt_content_library_randomized") val mdtContentLibraryRandomized: Boolean?,
    @Json(name = "creator_ranking_enabled") val creatorRankingEnabled: Boolean?,
    @Json(name = "creator_ranking_standby") val creatorRankingStandby: Boolean?,
    @Json(name = "privacy_library_enabled") val privacyLibraryEnabled: Boolean?,

    /* Analytics fields */
    @Json(name = "analytics_events") val analyticsEvents: List<String>?,
    @Json(name = "profiling_events") val profilingEvents: List<String>?,

    @Json(name = "checkbox_experience") val checkboxExperience: String?,
    @Json(name = "cloud_backup_enabled") var cloudBackupEnabled: Boolean?,
    @Json(name = "upsell_paywall_show_price_differences") val upsellPaywallShowPriceDifferences: Boolean?
) {
    // This nested exception has no message or cause, and it is a separate type from the
    // ParseException nested in FirebasePaywallTracker even though the simple names match.
    class ParseException : RuntimeException()

    // The init block runs after the primary constructor assigns the properties, and that includes
    // copy(). A decoded "cloud_backup_enabled": false therefore ends up true, and so does
    // copy(cloudBackupEnabled = false). Because the property is a var, only an assignment after
    // construction can change it.
    init {
        // The passed value is ignored; cloud backup is always reported as enabled
        cloudBackupEnabled = true
    }
}
