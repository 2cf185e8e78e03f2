package app.experiments

import android.os.Looper
import app.brimedex.DebugMenuDriver
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// Tall enough that the menu's list composes the Experiments row among the other items.
@Config(qualifiers = "h1000dp")
class DebugMenuExperimentsTest {

    @Test
    fun experimentsSectionOfTheDebugMenuFetchesAndPostsThroughTheOfflineBackend() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // The privacy-policy notice of a first start would cover the home screen's touch overlay.
        val home = DebugMenuDriver.home()
        // The developer items show once the backend's answer unlocks the menu.
        singleton.debugMenu().setMenuVisible(true)
        try {
        val menu = DebugMenuDriver.open(home)

        DebugMenuDriver.tap(menu, app.getString(R.string.experiments_section_title))
        DebugMenuDriver.tap(menu, app.getString(R.string.experiments_clear_label))
        val end = System.currentTimeMillis() + 5000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The post fails offline: the action shows the network error's kind.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("IoError"))
        } finally {
            // The menu lives as long as the process: lock it again for the next test.
            singleton.debugMenu().setMenuVisible(false)
        }
    }
}
