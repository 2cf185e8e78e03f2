/*
 * Holds registered trackers in registration order and keeps their enabled state in step with the
 * per-tracker and per-category preferences kept by the repository. Each change goes through
 * updatePreferences, which reads both maps, applies the edit and stores both back. Category flags
 * are derived from the trackers' own flags, never set directly. reportTrackerState sends an
 * analytics event and tells callers whether to ask for consent.
 */
package app.privacy

import app.additionalinfo.trackActionEvent
import app.serialization2.mapOf
import app.serialization2.toBooleanPair
import app.startup.AnalyticsReporter
import util.StringDecoder2
import consent.CategoryState
import app.trackers.TrackerRegistry
import com.dormevan.legal.privacy.Tracker

internal class PreferenceTrackerRegistry(
    private val repository: PrivacySettingsRepository,
    private val analytics: AnalyticsReporter?
) : TrackerRegistry {

    private val trackers: MutableMap<String, Tracker> = linkedMapOf()

    override suspend fun registerTracker(tracker: Tracker) {
        trackers[tracker.name] = tracker
        
        val current = repository.readTrackerPreferences()
        // Uses the tracker's own saved value first, then its category's saved value, then false: a
        // new ANALYTICS tracker with no entry of its own starts enabled if ANALYTICS is saved as
        // true.
        val initialState = current[tracker.name] ?: repository.readCategoryPreferences()[tracker.category] ?: false
        tracker.setEnabled(initialState)
    }

    override fun listTrackers(): List<Tracker> {
        return trackers.values.toList()
    }

    override suspend fun loadPreferences(): Map<String, Boolean> {
        return repository.readTrackerPreferences()
    }

    override suspend fun setTrackerActive(name: String, enabled: Boolean) {
        updatePreferences { prefs, cats ->
            val tracker = trackers[name] ?: return@updatePreferences
            tracker.setEnabled(enabled)
            prefs[name] = enabled
            // The category flag is recomputed from every tracker in that category, not from this
            // tracker alone.
            cats[tracker.category] = isCategoryEnabled(prefs, tracker.category)
        }
    }

    override suspend fun setAllTrackersActive(enabled: Boolean) {
        updatePreferences { prefs, cats ->
            val targets = trackers.values.filter { it.category != CategoryState.NECESSARY }
            targets.forEach { tracker ->
                tracker.setEnabled(enabled)
                prefs[tracker.name] = enabled
            }
            cats[CategoryState.ANALYTICS] = isCategoryEnabled(prefs, CategoryState.ANALYTICS)
            cats[CategoryState.TRACKING] = isCategoryEnabled(prefs, CategoryState.TRACKING)
        }
    }

    override suspend fun reportTrackerState(): Boolean {
        val hasSaved = repository.doPreferencesExist()
        val hasTrackers = trackers.isNotEmpty()
        // True only when no preferences are saved yet and at least one tracker is registered.
        val shouldShow = !hasSaved && hasTrackers
        
        analytics?.trackActionEvent(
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
        val prefs = repository.readTrackerPreferences().toMutableMap()
        val cats = repository.readCategoryPreferences().toMutableMap()
        action(prefs, cats)
        repository.storeTrackerPreferences(prefs)
        repository.storeCategoryPreferences(cats)
    }

    private fun isCategoryEnabled(
        prefs: Map<String, Boolean>,
        category: CategoryState
    ): Boolean {
        val related = trackers.values.filter { it.category == category }
        if (related.isEmpty()) return false
        // With two TRACKING trackers saved as true and false, the category counts as enabled.
        return related.any { prefs[it.name] == true }
    }
}
