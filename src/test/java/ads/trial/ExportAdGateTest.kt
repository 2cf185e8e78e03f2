package ads.trial

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.projectCacheByUuid
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListFragment
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ExportAdGateTest {

    private fun View.hasText(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

    /**
     * Home -> share a project that holds a camera (a licensed item): the export's ad gate sends the unpaid user to
     * its ad screen, which lists the camera; its watch-ad control asks for the rewarded ad, AppLovin has none, so
     * the ad-failed dialog shows, the project stays locked and nothing is shared.
     */
    @Test
    fun sharingAProjectWithALockedItemShowsTheAdScreenWhoseRewardedAdEndsInNoFill() {
        val app = RuntimeEnvironment.getApplication()
        val id = UUID.randomUUID()
        app.projectCacheByUuid(id).writeText(serializeScene(Scene(title = "Trip", elements = listOf(SceneElement(SceneElementType.Camera, 0, 1000, id = 1L)))))
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = controller.get()
        fun idleUntil(done: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                if (done()) return
                Thread.sleep(10)
            }
        }
        idleUntil { home.projects.size == 1 }

        home.shareProject(home.projects.single())
        var next: Intent? = null
        idleUntil { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        // The gate's ad screen: its extras ask for the ad (offline the watch-ads rule is off).
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNotNull(next!!.extras)
        controller.newIntent(next)
        val screen = home.supportFragmentManager.findFragmentById(android.R.id.content) as TrialListFragment
        val items = screen.requireView().findViewById<RecyclerView>(R.id.list_7)!!
        idleUntil { items.childCount > 0 }
        assertEquals(1, items.childCount)
        val watchAd = screen.requireView().findViewById<View>(R.id.container_5)!!
        assertTrue(watchAd.isShown)

        val asked = SystemClock.uptimeMillis()
        watchAd.performClick()
        // The ad's load and its retries end in no fill; after the ad's 15 s wait the error dialog shows.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(SystemClock.uptimeMillis() - asked >= 15_000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.hasText(home.getString(R.string.ad_failed_title)))
        assertEquals(0, PersistSettings.adsWatchedForProject.getValue(id.toString()))
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
