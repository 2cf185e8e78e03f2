package privacy.banner2

import androidx.lifecycle.viewModelScope
import app.privacy.PrivacyEvents
import app.startup.AnalyticsReporter
import consent.TrackerRegistry
import kotlinx.coroutines.launch
import legal.LegalProvider
import viewmodel.StateViewModel

internal class PrivacyBannerViewModel(
    private val legal: LegalProvider,
    pico: AnalyticsReporter
) : StateViewModel<PrivacyBannerViewState>(PrivacyBannerViewState()) {

    private val legalController: TrackerRegistry = legal.legalController()
    private val bannerPresenter = PrivacyEvents(pico)

    init {
        bannerPresenter.trackPolicyViewed()
    }

    private fun executeTaskWhileLoading(
        task: suspend () -> PrivacyBannerViewState.NavDestination
    ) {
        if (state.isLoading) return
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            val next = task()
            setState(state.copy(isLoading = false, nextNavDestination = next))
        }
    }

    fun hideLoading() {
        setState(state.copy(nextNavDestination = null))
    }

    fun onAcceptAllClicked() = executeTaskWhileLoading {
        bannerPresenter.trackOptOut()
        legalController.updateConsent(true)
        bannerPresenter.sendPrivacySettings(legalController.getPrivacySettings())
        PrivacyBannerViewState.NavDestination.Dismiss
    }

    fun onPrivacyPolicyLinkClicked() = executeTaskWhileLoading {
        PrivacyBannerViewState.NavDestination.Route(legal.fetchPrivacyPolicy().url)
    }

    fun onCloseClicked() = executeTaskWhileLoading {
        bannerPresenter.trackSettingsSaved()
        legalController.updateConsent(false)
        bannerPresenter.sendPrivacySettings(legalController.getPrivacySettings())
        PrivacyBannerViewState.NavDestination.Dismiss
    }

    fun onCustomizeClicked() = executeTaskWhileLoading {
        bannerPresenter.trackDataRequest()
        PrivacyBannerViewState.NavDestination.Home
    }
}
