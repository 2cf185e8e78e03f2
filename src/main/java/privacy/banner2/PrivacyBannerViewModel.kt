/*
 * Drives a privacy banner. Every button routes through executeTaskWhileLoading, which records the
 * NavDestination its task returns for the screen to act on. Accept and close switch all trackers
 * on or off respectively, then send the reloaded preferences. Creating the model reports one
 * policy view, and hideLoading clears the recorded destination once it is handled.
 */
package privacy.banner2

import androidx.lifecycle.viewModelScope
import app.privacy.PrivacyEvents
import app.startup.AnalyticsReporter
import app.trackers.TrackerRegistry
import kotlinx.coroutines.launch
import legal.LegalProvider
import viewmodel.StateViewModel

class PrivacyBannerViewModel(
    private val legal: LegalProvider,
    pico: AnalyticsReporter
) : StateViewModel<PrivacyBannerViewState>(PrivacyBannerViewState()) {

    private val legalController: TrackerRegistry = legal.trackerRegistry()
    private val bannerPresenter = PrivacyEvents(pico)

    init {
        bannerPresenter.trackPolicyViewed()
    }

    private fun executeTaskWhileLoading(
        task: suspend () -> PrivacyBannerViewState.NavDestination
    ) {
        // Repeated taps are dropped while a task runs, so only one destination is produced per
        // action.
        if (state.isLoading) return
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            val next = task()
            // State is reread after the task finishes, so changes made meanwhile survive.
            setState(state.copy(isLoading = false, nextNavDestination = next))
        }
    }

    fun hideLoading() {
        setState(state.copy(nextNavDestination = null))
    }

    fun onAcceptAllClicked() = executeTaskWhileLoading {
        bannerPresenter.trackOptOut()
        legalController.setAllTrackersActive(true)
        bannerPresenter.sendPrivacySettings(legalController.loadPreferences())
        PrivacyBannerViewState.NavDestination.Dismiss
    }

    fun onPrivacyPolicyLinkClicked() = executeTaskWhileLoading {
        PrivacyBannerViewState.NavDestination.Route(legal.privacyPolicy().url)
    }

    fun onCloseClicked() = executeTaskWhileLoading {
        bannerPresenter.trackSettingsSaved()
        legalController.setAllTrackersActive(false)
        bannerPresenter.sendPrivacySettings(legalController.loadPreferences())
        PrivacyBannerViewState.NavDestination.Dismiss
    }

    fun onCustomizeClicked() = executeTaskWhileLoading {
        bannerPresenter.trackDataRequest()
        PrivacyBannerViewState.NavDestination.Home
    }
}
