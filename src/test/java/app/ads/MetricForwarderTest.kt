/*
 * Tests that the metric forwarder turns an app-side event into the same tracked event that a
 * direct action-event call would make. It also tests that events with no metric never reach the
 * reporter. The reporter fake only records tracked events; its other members return empty or fixed
 * values.
 */
package app.ads

import app.bundle.ImportSource
import app.either.InfoProvider
import app.either.UserContext
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import app.additionalinfo.trackActionEvent
import com.dormevan.pico.domain.entities.PicoEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.export2.AdEvent as AppEvent

class MetricForwarderTest {

    private val tracked = mutableListOf<PicoEvent>()

    private val reporter = object : AnalyticsReporter {
        override fun track(event: PicoEvent) {
            tracked += event
        }
        override fun addAdditionalInfoProvider(userAdditionalInfoProvider: InfoProvider) {}
        override suspend fun collectAdditionalInfo(): PrimitiveMap = PrimitiveMap()
        override fun setAllowedActionKinds(actionKinds: List<String>) {}
        override fun setIgnoredActionKinds(actionKinds: List<String>) {}
        override fun setTrackingEnabled(value: Boolean) {}
        override fun isTrackingEnabled(): Boolean = true
        override fun isPersonalizedAdsEnabled(): Boolean = false
        override fun setPersonalizedAds(value: Boolean) {}
        override suspend fun fetchUserInfo(): UserContext? = null
    }

    @Test
    fun anAppEventIsTrackedAsItsMetricWithTagAndParameters() {
        // The expected event is built by tracking the matching metric directly. The test therefore
        // compares against trackActionEvent instead of spelling out the tag and parameters.
        PicoMetricForwarder { reporter }.onEvent(AppEvent.ImportCounts(3, 2, ImportSource.FILE))
        val metric = AdEvent.ImportCounts(3, 2, ImportSource.FILE)
        reporter.trackActionEvent(metric.tag, metric.map)

        // The forwarded event comes first and the direct one second. Their type and data must
        // match.
        assertEquals(2, tracked.size)
        assertEquals(tracked[1].type, tracked[0].type)
        assertEquals(tracked[1].data, tracked[0].data)
    }

    @Test
    fun anEventWithoutMetricIsNotTracked() {
        // The provider throws if asked for the reporter, so the forwarder must skip SkuSelected
        // without looking the reporter up.
        PicoMetricForwarder { throw AssertionError("reporter reached") }.onEvent(AppEvent.SkuSelected("sku"))

        assertTrue(tracked.isEmpty())
    }
}
