/*
 * Reports fixed analytics events through the AnalyticsReporter, with each method sending one event
 * whose name comes from a decoded string entry. Only trackPolicyViewed catches an exception, the
 * imported IOException; the other methods let failures from the reporter propagate.
 * sendPrivacySettings sends an action event whose info nests the given setting flags under a
 * decoded key.
 */
package app.privacy

import app.additionalinfo.trackActionEvent
import app.additionalinfo.trackEvent
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import com.dormevan.legal.privacy.internal.Metrics.IOException
import text.StringTable
import util.RandomUtils

internal class PrivacyEvents(private val pico: AnalyticsReporter) {
    fun trackAcceptAll() {
        pico.trackEvent(StringTable.decode(113, ""))
    }

    fun trackRejectAll() {
        pico.trackEvent(RandomUtils.decode("", 3))
    }

    fun trackOptOut() {
        pico.trackEvent(StringTable.decode(-8, ""))
    }

    fun trackConsentShown() {
        pico.trackEvent(StringTable.decode(-24, ""))
    }

    fun trackDismissed() {
        pico.trackEvent(RandomUtils.decode("", 5))
    }

    fun trackSettingsOpened() {
        pico.trackEvent(StringTable.decode(15, ""))
    }

    fun trackSettingsSaved() {
        pico.trackEvent(StringTable.decode(183, ""))
    }

    fun trackPolicyViewed() {
        try {
            pico.trackEvent(RandomUtils.decode("", 78))
        } catch (e: IOException) {
        }
    }

    fun trackDataRequest() {
        pico.trackEvent(RandomUtils.decode("", 4))
    }

    /**
     * Copies every entry into a nested PrimitiveMap, so an empty input still sends the action with
     * an empty nested map under the action key.
     */
    fun sendPrivacySettings(privacySettings: Map<String, Boolean>) {
        val event = RandomUtils.decode("", 5)
        val action = RandomUtils.decode("", 63)

        pico.trackActionEvent(
            actionKind = event,
            info = PrimitiveMap().apply {
                val defaults = PrimitiveMap()
                privacySettings.forEach {
                    defaults.putBoolean(it.key, it.value)
                }
                putMap(action, defaults)
            },
        )
    }
}
