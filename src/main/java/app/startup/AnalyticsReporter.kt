package app.startup

import app.either.InfoProvider
import app.either.UserContext
import app.serialization2.PrimitiveMap
import com.dormevan.pico.domain.entities.PicoEvent

/**
 * Reports the app's analytics events, each with the base and additional info of the moment,
 * as far as the user's tracking settings allow.
 */
interface AnalyticsReporter {

    /**
     * What becomes of tracked events: dropped while paused, kept and uploaded when active, kept but
     * not yet uploaded while restricted, the state before the user's choice is known.
     */
    enum class PicoState {
        PAUSED,
        ACTIVE,
        RESTRICTED;

        companion object {
            fun initial(): PicoState = RESTRICTED
        }
    }

    /** How the app installs the reporter. */
    interface InstallConfig {
        /** The id of the app's bundle that its events are sent under. */
        fun bundleId(): String
    }

    fun addAdditionalInfoProvider(userAdditionalInfoProvider: InfoProvider)

    suspend fun collectAdditionalInfo(): PrimitiveMap

    fun setAllowedActionKinds(actionKinds: List<String>)

    fun setIgnoredActionKinds(actionKinds: List<String>)

    fun track(event: PicoEvent)

    fun setTrackingEnabled(value: Boolean)

    fun isTrackingEnabled(): Boolean

    fun isPersonalizedAdsEnabled(): Boolean

    fun setPersonalizedAds(value: Boolean)

    suspend fun fetchUserInfo(): UserContext?
}
