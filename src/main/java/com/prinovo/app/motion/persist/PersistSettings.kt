/*
 * Gathers the app's stored settings in one object: most vars read and write their own entry
 * through PreferenceDelegate with the default they were given, so callers use them as plain
 * properties. isFirstMediaAccessRequest and isFirstSession store nothing and are worked out from
 * counters. The per-key tables are SharedPrefsMap views on private preference files, opened
 * through table() only when first touched. context() and table() reach AppHolder.application, so
 * the application must be set before they run.
 */
package com.prinovo.app.motion.persist

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.di.AppHolder

/**
 * The app's settings, kept in the default SharedPreferences through [PreferenceDelegate]; the
 * per-key tables (edit times, links, counters) are kept each in a preferences file of its own.
 */
object PersistSettings {

    /**
     * The enum types of the settings below; a property's default constant, such as BLACK for
     * newProjectBg, also fixes which enum type that property holds.
     */
    enum class ColorKeyHolder { BLACK, WHITE, LIGHT_GRAY, CHROMA_KEY_GREEN, CHROMA_KEY_BLUE, TRANSPARENT, RED }
    enum class VideoCodec { H264, HEVC }
    enum class ContainerFormat { DEFAULT, CUSTOM, GIF, IMAGE_SEQUENCE, PNG_SEQUENCE_ZIP, JPEG_SEQUENCE_ZIP, RAW }
    enum class FrameRateOption { LOW, HIGH, FULL }
    enum class ReviewResponse { NOT_ASKED, NOT_NOW, LATER, NEVER, SENT_FEEDBACK, DECLINED_FEEDBACK, RATED }
    enum class BrowserMode { SONGS, ALBUMS, ARTISTS, GENRES, FOLDERS }
    enum class SortOrder { Primary, Secondary }
    enum class FontSortOrder { NAME, RECENT }
    enum class ProjectSortOrder { TITLE, LAST_MODIFIED, LAST_MODIFIED_DESC }
    enum class WatermarkPosition { LEADING, TRAILING }

    /**
     * Looked up on every call rather than kept in a field, so the object holds no context of its
     * own.
     */
    private fun context(): Context = AppHolder.application.applicationContext

    /**
     * Each name opens its own private preferences file, and Android hands back the same file for
     * the same name, so two tables must never share a name.
     */
    private fun table(name: String): SharedPreferences =
        context().getSharedPreferences(name, Context.MODE_PRIVATE)

    // Device capabilities, as measured by the codec probe
    var deviceCapsCheckVer by PreferenceDelegate(0)
    /**
     * A property's type comes from its default's literal: 0 makes an Int, false a Boolean and "" a
     * String, so each default must be written in the type the setting stores.
     */
    var deviceCapsCheckAttempts by PreferenceDelegate(0)
    var deviceCapsCheckSuccess by PreferenceDelegate(false)
    var deviceCapsCheckBypassed by PreferenceDelegate(false)
    var deviceCapsCheckProd by PreferenceDelegate("")
    var deviceCapsCheckSource by PreferenceDelegate("")
    var deviceCapsAvailableInDb by PreferenceDelegate(false)
    /**
     * One layer cap per output height, from 720 to 2160; these defaults stand until something
     * writes other values.
     */
    var maxLayers720 by PreferenceDelegate(1)
    var maxLayers1080 by PreferenceDelegate(0)
    var maxLayers1440 by PreferenceDelegate(-1)
    var maxLayers2160 by PreferenceDelegate(-1)
    var maxRes by PreferenceDelegate(1080)
    var maxResWithVideo by PreferenceDelegate(720)
    var emulatingGLSLMinMaxClamp by PreferenceDelegate(false)
    var lowQualityPreview by PreferenceDelegate(false)
    var disableRenderPerformanceTrace by PreferenceDelegate(false)
    var oomCount by PreferenceDelegate(0)

    // New project defaults
    var newProjectRes by PreferenceDelegate(1080)
    var newProjectFps by PreferenceDelegate(30)
    /**
     * The default custom size below, 1920 by 1080, matches this 16:9 aspect, since 1920 / 1080 =
     * 16 / 9.
     */
    var newProjectAspect by PreferenceDelegate("16:9")
    var newProjectCustomWidth by PreferenceDelegate(1920)
    var newProjectCustomHeight by PreferenceDelegate(1080)
    var newProjectCustomSizeLink by PreferenceDelegate(true)
    var newProjectBg by PreferenceDelegate(ColorKeyHolder.BLACK)
    var defaultLayerDuration by PreferenceDelegate(5000)
    var projectSortOrder by PreferenceDelegate(ProjectSortOrder.LAST_MODIFIED_DESC)
    var projectListSortOrder by PreferenceDelegate(SortOrder.Primary)
    var projectListFilter by PreferenceDelegate(app.thumbnails.FilterType.DEFAULT)

    // Editor
    var liveShapeLockAspect by PreferenceDelegate(false)
    var liveShapeSizeFromCenter by PreferenceDelegate(false)
    var easingOvershoot by PreferenceDelegate(false)
    var colorSelector by PreferenceDelegate("")
    var thumbBounds by PreferenceDelegate("")
    var experimentalEffects by PreferenceDelegate(false)
    /**
     * emptySet<String>() names its element type because an empty set gives Kotlin nothing to infer
     * it from, and the property would otherwise not be a set of strings.
     */
    var favoriteEffects by PreferenceDelegate(emptySet<String>())
    var effectRecentFavSelectedPos by PreferenceDelegate(0)
    var usedNewFeatures by PreferenceDelegate(emptySet<String>())

    // Export
    var videoExportInfo by PreferenceDelegate("")
    var gifExportInfo by PreferenceDelegate("")
    var imgSeExportInfo by PreferenceDelegate("")
    var wmPosition by PreferenceDelegate(WatermarkPosition.TRAILING)
    var exportedProjectIds by PreferenceDelegate(emptySet<String>())
    /**
     * 0L rather than 0 makes this a Long, as the timestamps below are.
     */
    var projectPackageFreeUserMaxDownloadSize by PreferenceDelegate(0L)

    // Browsers
    var fontSorting by PreferenceDelegate(FontSortOrder.NAME)
    var fontLanguageFilter by PreferenceDelegate(0)
    var favoriteFonts by PreferenceDelegate(emptySet<String>())
    var fontFilterSerif by PreferenceDelegate(true)
    var fontFilterSansSerif by PreferenceDelegate(true)
    var fontFilterDisplay by PreferenceDelegate(true)
    var fontFilterHandwriting by PreferenceDelegate(true)
    var fontFilterMonospace by PreferenceDelegate(true)
    var fontFilterImported by PreferenceDelegate(true)
    var fontFilterFavorite by PreferenceDelegate(false)
    var audioBrowserMode by PreferenceDelegate(BrowserMode.SONGS)
    var mediaBucketID by PreferenceDelegate("")
    var mediaBucketName by PreferenceDelegate("")
    var recentMediaSize by PreferenceDelegate("")
    /**
     * Each list keeps at most 20 entries; RecentLists.addRecent puts an item first and drops its
     * older copy, so adding "a" to [b, a, c] gives [a, b, c], and a 21st distinct item pushes out
     * the last one.
     */
    var recentlyUsedMedia by PreferenceDelegate(BoundedStringList(20))
    var recentlyUsedAudios by PreferenceDelegate(BoundedStringList(20))
    var recentlyUsedEffects by PreferenceDelegate(BoundedStringList(20))
    var recentlyUsedFonts by PreferenceDelegate(BoundedStringList(20))
    var demoModeMediaAndBuckets by PreferenceDelegate(emptySet<String>())
    var mediaAccessRequestNumber by PreferenceDelegate(0)
    /**
     * True only while the counter is 0; after one recorded request it stays false.
     */
    val isFirstMediaAccessRequest: Boolean get() = mediaAccessRequestNumber == 0

    // Sessions, install and counters
    var sessionNumber by PreferenceDelegate(0)
    /**
     * Uses <= 1 so that both 0, before the count is raised, and 1 count as the first session; 2 is
     * the first value that does not.
     */
    val isFirstSession: Boolean get() = sessionNumber <= 1
    var appDay by PreferenceDelegate(0)
    var lastAppExecution by PreferenceDelegate(0L)
    var installDateTimestamp by PreferenceDelegate(0L)
    var installedAppVersions by PreferenceDelegate(emptySet<String>())
    /**
     * Starts true and stays true until something writes false.
     */
    var newInstall by PreferenceDelegate(true)
    var deviceID by PreferenceDelegate("")
    var projectsCreated by PreferenceDelegate(0)
    var projectsExported by PreferenceDelegate(0)
    var projectsShared by PreferenceDelegate(0)
    var lastSeenProjectCount by PreferenceDelegate(0)
    var lastSeenElementCount by PreferenceDelegate(0)
    var elementTabVisitTimestamp by PreferenceDelegate(0L)
    var importedXmlIds by PreferenceDelegate(emptySet<String>())
    var importedProjectIds by PreferenceDelegate(emptySet<String>())

    // Prompts, tooltips and agreements
    var agreedPrivacy by PreferenceDelegate(false)
    var agreedPrivacyPolicyVersion by PreferenceDelegate(0)
    var onboardingCompletedOrSkipped by PreferenceDelegate(false)
    var reviewPopupResponse by PreferenceDelegate(ReviewResponse.NOT_ASKED)
    var showedLagNotice by PreferenceDelegate(false)
    var showedLagNoticeDate by PreferenceDelegate(0L)
    var showed36EffectBrowserPopup by PreferenceDelegate(false)
    var showBookmarkTooltip by PreferenceDelegate(false)
    var showNewFeaturePopup by PreferenceDelegate(false)
    var showMBTooltip by PreferenceDelegate(false)
    var turnedOnCameraView by PreferenceDelegate(false)
    var showNewTagForAddTemplateElement by PreferenceDelegate(true)
    /**
     * Starts true, so the first paywall is counted as first until something sets this to false.
     */
    var isFirstPaywall by PreferenceDelegate(true)

    // Account, purchases and cloud
    var acctTestMode by PreferenceDelegate("")
    var skuListFetched by PreferenceDelegate(0L)
    var accountInfoCacheDate by PreferenceDelegate(0L)
    var forceFreeTrialEligibility by PreferenceDelegate(false)
    var updateSp by PreferenceDelegate(false)
    var simulateUpload by PreferenceDelegate(false)

    // Developer options
    var stagingFeed by PreferenceDelegate(false)
    var feedIgnorePubDate by PreferenceDelegate(false)
    var useFirebaseEmulator by PreferenceDelegate(false)
    var firebaseEmulatorAddress by PreferenceDelegate("")

    /** The random salt of the device token; kept outside [PreferenceDelegate], which checks that token. */
    var vsalt: String
        get() = PreferenceManager.getDefaultSharedPreferences(context()).getString("vsalt", "") ?: ""
        set(value) = PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("vsalt", value).apply()

    // Per-key tables
    val seenElementDownloads: MutableMap<String, Long> by lazy { SharedPrefsMap(table("seen_element_downloads"), 0L, true) }
    /**
     * by lazy opens each file once, on first access, and then reuses the same map; each table has
     * its own file name, so their keys never mix.
     */
    val projectEditTime: MutableMap<String, Long> by lazy { SharedPrefsMap(table("project_edit_time"), 0L, true) }
    val cloudToLocalIdMap: MutableMap<String, String> by lazy { SharedPrefsMap(table("cloud_to_local_id"), "", true) }
    val cloudSyncTimeMillis: MutableMap<String, Long> by lazy { SharedPrefsMap(table("cloud_sync_time"), 0L, true) }
    val unfinishedCloudUploadTimestamps: MutableMap<String, Long> by lazy { SharedPrefsMap(table("unfinished_cloud_uploads"), 0L, true) }
    /**
     * Declared MutableMap<String, Int>, so its default is the Int 0, unlike the Long 0L of the
     * tables above.
     */
    val adsWatchedForProject: MutableMap<String, Int> by lazy { SharedPrefsMap(table("ads_watched_for_project"), 0, true) }
}
