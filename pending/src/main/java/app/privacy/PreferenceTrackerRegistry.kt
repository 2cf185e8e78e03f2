package app.privacy

import app.additionalinfo.trackAction
import app.serialization2.mapOf
import app.serialization2.toBooleanPair
import app.startup.AnalyticsReporter
import util.StringDecoder2
import consent.CategoryState
import app.trackers.TrackerRegistry
import com.dormevan.legal.privacy.Tracker

class PreferenceTrackerRegistry(
    private val repository: PrivacySettingsRepository,
    private val analytics: AnalyticsReporter?
) : TrackerRegistry {

    private val trackers: MutableMap<String, Tracker> = linkedMapOf()

    override suspend fun registerTracker(tracker: Tracker) {
        trackers[tracker.name] = tracker
        
        val current = repository.fetchPreferences()
        val initialState = current[tracker.name] ?: repository.fetchCategories()[tracker.category] ?: false
        tracker.enabled = initialState
    }

    override fun listTrackers(): List<Tracker> {
        return trackers.values.toList()
    }

    override suspend fun loadPreferences(): Map<String, Boolean> {
        return repository.fetchPreferences()
    }

    override suspend fun setTrackerActive(name: String, enabled: Boolean) {
        updatePreferences { prefs, cats ->
            val tracker = trackers[name] ?: return@updatePreferences
            tracker.enabled = enabled
            prefs[name] = enabled
            cats[tracker.category] = isCategoryEnabled(prefs, tracker.category)
        }
    }

    override suspend fun setAllTrackersActive(enabled: Boolean) {
        updatePreferences { prefs, cats ->
            val targets = trackers.values.filter { it.category != CategoryState.FIRST }
            targets.forEach { tracker ->
                tracker.enabled = enabled
                prefs[tracker.name] = enabled
            }
            cats[CategoryState.SECOND] = isCategoryEnabled(prefs, CategoryState.SECOND)
            cats[CategoryState.THIRD] = isCategoryEnabled(prefs, CategoryState.THIRD)
        }
    }

    override suspend fun reportTrackerState(): Boolean {
        val hasSaved = repository.hasStoredPreferences()
        val hasTrackers = trackers.isNotEmpty()
        val shouldShow = !hasSaved && hasTrackers
        
        analytics?.trackAction(
            StringDecoder2.h(30, ""),
            mapOf(
                StringDecoder2.h(289, "").toBooleanPair(shouldShow),
                StringDecoder2.h(3, "").toBooleanPair(hasTrackers),
                StringDecoder2.h(147, "").toBooleanPair(hasSaved)
            )
        )
        return shouldShow
    }

    // Loads both preference maps, lets the action edit them, then stores them back.
    private suspend fun updatePreferences(
        action: (MutableMap<String, Boolean>, MutableMap<CategoryState, Boolean>) -> Unit
    ) {
        val prefs = repository.fetchPreferences().toMutableMap()
        val cats = repository.fetchCategories().toMutableMap()
        action(prefs, cats)
        repository.savePreferences(prefs)
        repository.saveCategories(cats)
    }

    private fun isCategoryEnabled(
        prefs: Map<String, Boolean>,
        category: CategoryState
    ): Boolean {
        val related = trackers.values.filter { it.category == category }
        if (related.isEmpty()) return false
        return related.any { prefs[it.name] == true }
    }
}
