package app.privacy.settings

import app.startup.AnalyticsReporter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseActivity2
import app.privacy.PrivacyEvents
import kotlinx.coroutines.launch
import legal.LegalProvider
import consent.CategoryState
import app.privacy.settings.SettingsViewState.NavDestination.DismissBanner
import app.privacy.settings.SettingsViewState.NavDestination.OpenLink

internal class PrivacySettingsViewModel(
    private val legal: LegalProvider,
    pico: AnalyticsReporter,
) : BaseActivity2<SettingsViewState>(initialState = SettingsViewState(loading = true)) {

    private val preferences = legal.trackerRegistry()
    private val trackers = preferences.listTrackers()
    private val picoAnalytics = PrivacyEvents(pico)
    private val trackerItems =
        trackers.map {
            PrivacyDataItem(it.name, it.category, it.description, it.retentionDuration, it.privacyPolicyUrl)
        }
    private var trackerStates: Map<String, MutableLiveData<Boolean>> = emptyMap()

    init {
        picoAnalytics.trackAcceptAll()
        viewModelScope.launch {
            val savedPreferences = preferences.loadPreferences()
            // Trackers without a saved choice start disabled.
            trackerStates =
                trackers.associate { tracker ->
                    tracker.name to MutableLiveData(savedPreferences[tracker.name] ?: false)
                }
            setState(state.copy(loading = false, preferences = trackerStates))
        }
    }

    // The necessary category is always enabled.
    private val categoryStates =
        CategoryState.values().associate { category ->
            category to MutableLiveData(category == CategoryState.NECESSARY || isCategoryAllowed(category))
        }

    val categoryLiveStates: Map<CategoryState, LiveData<Boolean>> = categoryStates

    // Runs the task only if nothing else is loading and shows the loading state meanwhile.
    private fun executeTaskWhileLoading(task: suspend () -> SettingsViewState.NavDestination) {
        if (state.loading) return
        setState(state.copy(loading = true))
        viewModelScope.launch {
            val nextDestination = task()
            setState(
                state.copy(
                    loading = false,
                    nextNavDestination = nextDestination,
                ),
            )
        }
    }

    fun resetState() = setState(state.copy(nextNavDestination = null))

    fun openLink(url: String) {
        setState(state.copy(nextNavDestination = OpenLink(url)))
    }

    fun onBackClicked() {
        executeTaskWhileLoading {
            picoAnalytics.trackRejectAll()
            DismissBanner(bannerHasChanged = false)
        }
    }

    fun onPrivacyPolicyLinkClicked() {
        executeTaskWhileLoading {
            OpenLink(link = legal.privacyPolicy().url)
        }
    }

    fun acceptAll() {
        trackerItems.forEach { setTrackerAllowed(it, true) }
        picoAnalytics.trackConsentShown()
    }

    fun rejectOptional() {
        trackerItems
            .filterNot { it.category == CategoryState.NECESSARY }
            .forEach { setTrackerAllowed(it, false) }
        picoAnalytics.trackSettingsOpened()
    }

    fun onSaveClicked() {
        executeTaskWhileLoading {
            picoAnalytics.trackDismissed()

            for (tracker in trackers) {
                val allowed = trackerStates[tracker.name]?.value ?: false
                preferences.setTrackerActive(tracker.name, allowed)
            }

            picoAnalytics.sendPrivacySettings(preferences.loadPreferences())

            DismissBanner(bannerHasChanged = true)
        }
    }

    fun getTrackerItems(): List<PrivacyDataItem> {
        return trackerItems
    }

    fun setTrackerAllowed(tracker: PrivacyDataItem, allowed: Boolean) {
        trackerStates[tracker.name]?.s(allowed)

        val currentCategoryState = categoryStates[tracker.category]?.value ?: false

        // A category is enabled as long as at least one of its trackers is.
        val newCategoryState = sequence {
            yieldAll(
                trackerItems
                    .filter { it.category == tracker.category && it != tracker }
                    .map { trackerStates[it.name]?.value ?: false },
            )
            yield(allowed)
        }.any { it }

        if (currentCategoryState != newCategoryState) {
            categoryStates[tracker.category]?.km(newCategoryState)
        }
    }

    fun setCategoryAllowed(category: CategoryState, allowed: Boolean) {
        categoryStates[category]?.km(allowed)

        trackerItems
            .filter { it.category == category }
            .forEach { trackerStates[it.name]?.s(allowed) }
    }

    private fun isCategoryAllowed(category: CategoryState): Boolean {
        return trackerItems
            .filter { it.category == category }
            .any { trackerStates[it.name]?.value ?: false }
    }
}
