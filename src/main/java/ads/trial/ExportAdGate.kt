package ads.trial

import com.prinovo.app.motion.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.prinovo.app.motion.persist.PersistSettings
import app.settings2.OracleResultHandler
import com.prinovo.app.motion.activities.AlertDialogBuilder
import kotlinx.coroutines.launch
import app.effectlist.LayerItem
import app.rewards.AdEventTracker
import app.rewards.FeatureUnlocker
import kotlin.math.min

/**
 * Coordinates the rewarded-ad unlock flow for export. The gate keeps track of
 * how many ads the user watched for each project and sends the user either to
 * the ad screen or on to the next screen once enough ads were watched.
 */
class ExportAdGate(
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val unlockUseCase: FeatureUnlocker,
    private val belbevexManager: AdController,
    private val rewardedAdLauncher: AdEventTracker
) {
    private var activity: ComponentActivity? = null

    /**
     * Determines how the flow should proceed depending on settings + how many
     * ads the user has watched for the selected project.
     */
    fun requestAdUnlock(
        activity: ComponentActivity,
        projectIds: List<String>,
        trialItems: List<LayerItem>
    ) {
        this.activity = activity

        if (projectIds.size > 1) {
            // Several projects: skip the ad flow
            openMainScreen()
            return
        }

        val projectId = projectIds.firstOrNull() ?: return
        val stillTrialProjects = trialItems.size
        val settings = getAlightSettingsUseCase()

        if (settings == null || !settings.shareEligibilityWatchAdsEnabled) {
            // Watch-ads flow disabled
            checkAdsOrUnlock(projectId, stillTrialProjects)
            return
        }

        if (stillTrialProjects == 0) {
            // No trial items, no ads required
            unlockProject(projectId)
            return
        }

        val requiredAds = kotlin.math.min(stillTrialProjects, settings.shareEligibilityWatchAdsCap)
        val adsWatched = PersistSettings.adsWatchedForProject
            .getValue(projectId)

        if (adsWatched < requiredAds) {
            startAdActivity(true, adsWatched, requiredAds)
        } else {
            unlockProject(projectId)
        }
    }

    private fun checkAdsOrUnlock(projectId: String, stillTrialProjects: Int) {
        if (stillTrialProjects > 0) {
            startAdActivity(false)
        } else {
            unlockProject(projectId)
        }
    }

    private fun unlockProject(projectId: String) {
        if (unlockUseCase.canUnlockProject(projectId)) {
            openMainScreen()
        } else {
            activity?.let { activity ->
                belbevexManager.showJsPopup(activity, PrimaryLabel) {
                    openMainScreen()
                }
            }
        }
    }

    /**
     * Shows a loading overlay, runs the rewarded ad and handles its result:
     * a watched ad is recorded, a failed one shows an error dialog.
     */
    suspend fun showRewardedAdOverlay(
        projectIds: List<String>,
        trialItems: List<LayerItem>
    ) {
        val activity = activity ?: return
        if (projectIds.size != 1) return
        val projectId = projectIds.first()

        val loadingOverlay: View = LayoutInflater.from(activity).inflate(
            R.layout.view_ad_loading_overlay,
            null
        )
        activity.addContentView(
            loadingOverlay,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        rewardedAdLauncher.loadAd(util.StringDecoder.h(1113, "")) { success ->
            overlayyContainer(loadingOverlay)

            if (success) {
                recordAdWatched(projectId, trialItems)
            } else {
                AlertDialogBuilder(activity)
                    .setTitle(R.string.ad_failed_title)
                    .setMessageRes(R.string.ad_failed_msg)
                    .setPositiveButton(R.string.ok) { it.dismiss() }
                    .show()
            }
        }
    }

    /**
     * 1. Increment the per-project watch counter
     * 2. Once the required count is reached, temporarily unlock the trial
     *    items and continue
     */
    private fun recordAdWatched(projectId: String, previewProjects: List<LayerItem>) {
        val adsWatchedMap = PersistSettings.adsWatchedForProject
        val adsWatched = adsWatchedMap.getValue(projectId) + 1
        adsWatchedMap[projectId] = adsWatched

        val stillTrialProjects = previewProjects.size
        val settings = getAlightSettingsUseCase()
        val requiredAds = min(stillTrialProjects, settings?.shareEligibilityWatchAdsCap ?: 0)

        if (adsWatched < requiredAds) {
            startAdActivity(true, adsWatched, requiredAds)
            return
        }

        // Unlock every trial item for a week, then reset the counter.
        launchUpgradeScreen()
        activity?.let { activity ->
            val scope: LifecycleCoroutineScope? = activity.lifecycleScope
            scope?.launch {
                previewProjects.forEach {
                    unlockUseCase.grantTemporaryUnlock(
                        feature = it.unlockFeature,
                        durationMs = 7L * 24 * 60 * 60 * 1000 // 7 days in milliseconds
                    )
                }
                PersistSettings.adsWatchedForProject[projectId] = 0
            }
        }

        unlockProject(projectId)
    }

    private fun startAdActivity(
        adsEnabled: Boolean,
        numAdsWatched: Int = 0,
        numAdsToWatch: Int = 0
    ) {
        activity?.let {
            val intent = Intent(util.StringDecoder.h(2597, ""), null, it, it::class.java).apply {
                putExtras(bundleOf(
                    util.StringDecoder.h(3, "") to adsEnabled,
                    util.StringDecoder.h(104, "") to numAdsWatched,
                    util.StringDecoder.h(230, "") to numAdsToWatch
                ))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            it.startActivity(intent)
        }
    }

    private fun openMainScreen() {
        activity?.let {
            Intent(util.StringDecoder.h(-67, ""), null, it, it::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                it.startActivity(this)
            }
        }
    }

    private fun launchUpgradeScreen() {
        activity?.let {
            Intent(util.StringDecoder.h("", 703), null, it, it::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                it.startActivity(this)
            }
        }
    }

    private fun overlayyContainer(loadingOverlay: View) {
        val container = loadingOverlay.parent as ViewGroup
        container.removeView(loadingOverlay)
    }

    companion object
}
