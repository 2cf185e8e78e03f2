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

    /** Whether events are reported: not while paused, in full when active, in part when restricted. */
    enum class PicoState {
        PAUSED,
        ACTIVE,
        RESTRICTED;

        companion object {
            fun initial(): PicoState = PAUSED
        }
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
