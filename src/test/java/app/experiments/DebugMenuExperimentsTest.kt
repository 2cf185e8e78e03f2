package app.experiments

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// Tall enough that the menu's list composes the Experiments row among the other items.
@Config(qualifiers = "h1000dp")
class DebugMenuExperimentsTest {

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && texts(it).any { shown -> text in shown } }

    /** Taps the row showing [text] once the menu shows it. */
    private fun tap(view: View, text: String) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { clickable(it, text) }?.let {
                it.config[SemanticsActions.OnClick].action!!()
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("no row $text")
    }

    private fun fingerDown(fingers: Int): MotionEvent {
        val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + 50f * it; y = 300f } }
        val action = if (fingers == 1) MotionEvent.ACTION_DOWN
        else MotionEvent.ACTION_POINTER_DOWN or ((fingers - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun experimentsSectionOfTheDebugMenuFetchesAndPostsThroughTheOfflineBackend() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // The privacy-policy notice of a first start would cover the home screen's touch overlay.
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = 4
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The developer items show once the backend's answer unlocks the menu.
        singleton.debugMenu().setMenuVisible(true)
        try {
        for (fingers in 1..4) home.window.decorView.dispatchTouchEvent(fingerDown(fingers))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val menu = Robolectric.buildActivity(Class.forName("com.dormevan.brimedex.ui.BrimeDexActivity").asSubclass(android.app.Activity::class.java), shadowOf(home).nextStartedActivity).setup().get()
        val content = menu.findViewById<View>(android.R.id.content)!!

        tap(content, app.getString(R.string.experiments_section_title))
        tap(content, app.getString(R.string.experiments_clear_label))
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
