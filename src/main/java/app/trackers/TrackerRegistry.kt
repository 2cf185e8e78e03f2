package app.trackers

import android.content.Context
import app.privacy.DataStorePreferences
import app.privacy.PreferenceTrackerRegistry
import app.privacy.PrivacySettingsRepositoryImpl
import app.privacy.getPrivacyDataStore
import app.startup.AnalyticsReporter
import com.dormevan.legal.privacy.Tracker

/**
 * The trackers (analytics, attribution and ad partners) that the app registers, and the user's choice
 * to allow each of them, kept across starts.
 */
interface TrackerRegistry {
    /** Adds [tracker] and turns it on or off as the stored choice (or its category's) says. */
    suspend fun registerTracker(tracker: Tracker)

    fun listTrackers(): List<Tracker>

    /** The stored choices, by tracker name. */
    suspend fun loadPreferences(): Map<String, Boolean>

    suspend fun setTrackerActive(name: String, enabled: Boolean)

    /** Allows or refuses every tracker outside the necessary category. */
    suspend fun setAllTrackersActive(enabled: Boolean)

    /** Whether the user is still to choose: trackers are registered and no choice is stored. */
    suspend fun reportTrackerState(): Boolean

    companion object {
        /** The registry over the app's privacy store, reporting to [analytics] where there is one. */
        fun create(context: Context, analytics: AnalyticsReporter?): TrackerRegistry =
            PreferenceTrackerRegistry(
                PrivacySettingsRepositoryImpl(DataStorePreferences(getPrivacyDataStore(context)!!)),
                analytics
            )
    }
}
