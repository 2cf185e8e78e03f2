/*
 * Checks, under Robolectric, that the tracker registry asks for a choice on a first start and then
 * remembers it. With the privacy store cleared, reportTrackerState gives true, and
 * setAllTrackersActive(true) reaches the registered tracker's callback exactly once, with true. A
 * second registry built on the same context reads that stored choice, gives false and brings a
 * newly registered tracker up enabled.
 */
package app.trackers

import app.privacy.getPrivacyDataStore
import com.dormevan.legal.privacy.Tracker
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackerRegistryTest {

    @Test
    fun bannerShowsOnFirstStartUntilTheChoiceIsStored() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The store lives as long as the process: start from no stored choice.
        getPrivacyDataStore(context)!!.edit { it.clear() }
        val applied = mutableListOf<Boolean>()

        val firstStart = TrackerRegistry.create(context, null)
        firstStart.registerTracker(Tracker.FirebaseAnalytics(context) { applied += it })
        assertTrue(firstStart.reportTrackerState())

        firstStart.setAllTrackersActive(true)
        // One entry only: the choice reached the tracker once, not once per call or per
        // registration.
        assertEquals(listOf(true), applied)

        // The next start reads the stored choice: no banner, and the tracker comes up allowed.
        val nextStart = TrackerRegistry.create(context, null)
        // Its callback records nothing, since only isEnabled is checked on this tracker.
        val tracker = Tracker.FirebaseAnalytics(context) {}
        nextStart.registerTracker(tracker)
        assertFalse(nextStart.reportTrackerState())
        assertTrue(tracker.isEnabled())
    }
}
