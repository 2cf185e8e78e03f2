package app.brimedex

import android.os.Looper
import com.dormevan.concierge.ui.brimedex.IDsActivity
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DebugMenuIdsTest {

    private val app = RuntimeEnvironment.getApplication() as MotionApplication

    /** Taps the menu's show-ids row and reads the backup persistent id that the ids screen lists. */
    private fun shownBackupId(menu: android.app.Activity): String {
        DebugMenuDriver.tap(menu, app.getString(R.string.concierge_secret_menu_show_ids_title))
        var started = shadowOf(app).nextStartedActivity
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(IDsActivity::class.java.name, started!!.component!!.className)
        val ids = Robolectric.buildActivity(IDsActivity::class.java, started).setup().get()
        while (System.currentTimeMillis() < end) {
            val texts = DebugMenuDriver.shownTexts(ids)
            val at = texts.indexOf("backup_persistent_id")
            if (at >= 0) return texts[at + 1]
            Thread.sleep(10)
        }
        throw AssertionError("no backup id shown")
    }

    @Test
    fun theIdsScreenListsTheIdsAndNewTestIdsReplaceThem() {
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        val home = DebugMenuDriver.home()
        singleton.debugMenu().setMenuVisible(true)
        try {
            val menu = DebugMenuDriver.open(home)
            val first = shownBackupId(menu)
            assertTrue(first.isNotEmpty())
            // The developer item makes new ids: the screen then lists another backup id.
            DebugMenuDriver.tap(menu, app.getString(R.string.concierge_secret_menu_generate_test_ids_title))
            val end = System.currentTimeMillis() + 5000
            var second = shownBackupId(menu)
            while (second == first && System.currentTimeMillis() < end) second = shownBackupId(menu)
            assertNotEquals(first, second)
        } finally {
            singleton.debugMenu().setMenuVisible(false)
        }
    }
}
