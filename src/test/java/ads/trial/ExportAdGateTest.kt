package ads.trial

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import ads.unlock.UnlockFeature
import ads.unlock.UnlockRepository
import app.effectlist.StringItem
import app.export2.AdEvent
import app.export2.EventListener
import app.rewards.AdFormat
import app.rewards.RewardedAdController
import app.rewards.RewardedUnlockGate
import app.wellafen.Benefit
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.persist.PersistSettings
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExportAdGateTest {

    /** A project with a trial effect asks for a rewarded ad: AppLovin has none, so the ad fails and the project stays locked. */
    @Test
    fun aRewardedAdForATrialProjectEndsInNoFillAndTheProjectStaysLocked() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        val events = mutableListOf<AdEvent>()
        val listener = object : EventListener { override fun onEvent(event: AdEvent) { events += event } }
        val unlocks = object : UnlockRepository {
            override suspend fun getUnlockedFeatures(): Set<String> = emptySet()
            override suspend fun unlock(unlockFeature: UnlockFeature, expirationMillis: Long) = error("nothing is unlocked")
        }
        val unlocker = RewardedUnlockGate(unlocks, singleton.licenseManager())
        val rewarded = RewardedAdController(listener)
        val gate = ExportAdGate(singleton.settingsUseCase(), unlocker, singleton.adController(), rewarded)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val trialEffect = StringItem("blur", "Blur", Benefit.FIRST, UnlockFeature.ProjectUnlock("p1"))

        // Offline the watch-ads rule is off: a trial effect sends the user to the ad screen.
        gate.requestAdUnlock(activity, listOf("p1"), listOf(trialEffect))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        rewarded.showAd(activity)
        activity.lifecycleScope.launch { gate.showRewardedAdOverlay(listOf("p1"), listOf(trialEffect)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))

        // Each load, and each of the six retries, reported no fill through the ad's listener; the error dialog shows.
        val failures = events.filterIsInstance<AdEvent.AdError>()
        assertTrue(failures.all { it.type == AdFormat.REWARDED })
        assertTrue(failures.size >= 7)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, PersistSettings.adsWatchedForProject.getValue("p1"))
        assertFalse(unlocker.isProjectUnlocked("p1"))
    }
}
