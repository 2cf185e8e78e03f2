/*
 * Backs a privacy settings screen with on/off toggles for each tracker and each category, exposed
 * as LiveData, and writes the tracker choices to the registry on save. Tracker toggles are built
 * in init from the saved preferences, then published through the view state. Category toggles
 * follow them through setTrackerAllowed and setCategoryAllowed. Navigation requests travel as
 * nextNavDestination in the state until resetState clears them. The back, policy-link and save
 * actions go through executeTaskWhileLoading, which drops any call made while isLoading is set.
 */
package app.privacy.settings

import app.startup.AnalyticsReporter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.StateViewModel
import app.privacy.PrivacyEvents
import kotlinx.coroutines.launch
import legal.LegalProvider
import consent.CategoryState
import app.privacy.settings.PrivacySettingsViewState.NavDestination.DismissBanner
import app.privacy.settings.PrivacySettingsViewState.NavDestination.OpenLink

class PrivacySettingsViewModel(
    private val legal: LegalProvider,
    pico: AnalyticsReporter,
) : StateViewModel<PrivacySettingsViewState>(initialState = PrivacySettingsViewState(isLoading = true)) {

    private val preferences = legal.trackerRegistry()
    /**
     * Read once at construction; its order fixes the order of trackerItems and of the save loop.
     */
    private val trackers = preferences.listTrackers()
    private val picoAnalytics = PrivacyEvents(pico)
    private val trackerItems =
        trackers.map {
            PrivacyDataItem(it.name, it.category, it.description, it.retentionDuration, it.privacyPolicyUrl)
        }
    /**
     * Stays empty until the coroutine in init finishes, so toggle writes before then reach no
     * entry and do nothing.
     */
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
            // The initial state has isLoading true, so clearing it here is also what first lets
            // executeTaskWhileLoading run a task.
            setState(state.copy(isLoading = false, preferences = trackerStates))
        }
    }

    // The necessary category is always enabled.
    private val categoryStates =
        CategoryState.values().associate { category ->
            category to MutableLiveData(category == CategoryState.NECESSARY || isCategoryAllowed(category))
        }

    val categoryLiveStates: Map<CategoryState, LiveData<Boolean>> = categoryStates

    fun getCategoryStates(): Map<CategoryState, LiveData<Boolean>> = categoryLiveStates

    // Runs the task only if nothing else is loading and shows the loading state meanwhile.
    private fun executeTaskWhileLoading(task: suspend () -> PrivacySettingsViewState.NavDestination) {
        // A second tap while a task runs is ignored, not queued.
        if (state.isLoading) return
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            val nextDestination = task()
            setState(
                state.copy(
                    isLoading = false,
                    nextNavDestination = nextDestination,
                ),
            )
        }
    }

    /**
     * Called once the UI has acted on a destination, so the same destination is not handled twice.
     */
    fun resetState() = setState(state.copy(nextNavDestination = null))

    fun openLink(url: String) {
        setState(state.copy(nextNavDestination = OpenLink(url)))
    }

    fun onBackClicked() {
        executeTaskWhileLoading {
            picoAnalytics.trackRejectAll()
            DismissBanner(shouldDismissBanner = false)
        }
    }

    fun onPrivacyPolicyLinkClicked() {
        executeTaskWhileLoading {
            OpenLink(value = legal.privacyPolicy().url)
        }
    }

    fun acceptAll() {
        trackerItems.forEach { setTrackerAllowed(it, true) }
        picoAnalytics.trackConsentShown()
    }

    /**
     * NECESSARY trackers keep their current toggle, and each call below recomputes the category of
     * the tracker it changes.
     */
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
                // A tracker with no entry in the map is stored as not allowed.
                val allowed = trackerStates[tracker.name]?.value ?: false
                preferences.setTrackerActive(tracker.name, allowed)
            }

            // Preferences are read back after all writes, so the reported map is what the registry
            // now holds.
            picoAnalytics.sendPrivacySettings(preferences.loadPreferences())

            DismissBanner(shouldDismissBanner = true)
        }
    }

    fun getTrackerItems(): List<PrivacyDataItem> {
        return trackerItems
    }

    fun setTrackerAllowed(tracker: PrivacyDataItem, allowed: Boolean) {
        trackerStates[tracker.name]?.value = allowed

        // Example: category with trackers A on and B off; switching A off yields [false] from B
        // plus false, so any() is false and the category turns off, while switching B on yields
        // true and the category stays on.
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

        // LiveData notifies observers on every write, so writing only on change avoids redundant
        // updates.
        if (currentCategoryState != newCategoryState) {
            categoryStates[tracker.category]?.value = newCategoryState
        }
    }

    fun setCategoryAllowed(category: CategoryState, allowed: Boolean) {
        // Unlike setTrackerAllowed, this pushes the value down to every tracker in the category
        // instead of deriving it.
        categoryStates[category]?.value = allowed

        trackerItems
            .filter { it.category == category }
            .forEach { trackerStates[it.name]?.value = allowed }
    }

    /**
     * Uses whatever trackerStates holds at the moment of the call.
     */
    private fun isCategoryAllowed(category: CategoryState): Boolean {
        return trackerItems
            .filter { it.category == category }
            .any { trackerStates[it.name]?.value ?: false }
    }
}
