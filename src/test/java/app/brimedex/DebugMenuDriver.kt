package app.brimedex

import android.app.Activity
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
import app.menu.MenuEntry
import app.menu.MenuItemRegistry
import app.menu.MenuItemRegistryApi
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.persist.PersistSettings
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the debug menu from the home screen as a user does (four fingers held) and taps its rows. */
object DebugMenuDriver {

    fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && texts(it).any { shown -> text in shown } }

    /** The texts that [activity]'s composition shows, in order, once one of them is [text]. */
    fun textsShowing(activity: Activity, text: String): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = composeRoot(activity.findViewById(android.R.id.content)!!)
            val texts = root?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            if (text in texts) return texts
            Thread.sleep(10)
        }
        throw AssertionError("no text $text")
    }

    /**
     * Taps the row of [view]'s composition whose texts hold [text] itself, once it shows (Robolectric
     * draws no frames, so the layout is run here).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun tapLaidOut(view: View, text: String) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val root = composeRoot(view)
            root?.measureAndLayoutForTest()
            root?.semanticsOwner?.unmergedRootSemanticsNode?.let { row(it, text) }?.let {
                it.config[SemanticsActions.OnClick].action!!()
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("no row $text")
    }

    private fun row(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { row(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }

    /** Lets a second of frames pass on the main looper. */
    fun idleFrames() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    /** Taps the row showing [text] once the menu shows it. */
    fun tap(activity: Activity, text: String) {
        val view = activity.findViewById<View>(android.R.id.content)!!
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

    /** The [fingers]th finger goes down on the screen, the others still held. */
    fun fingerDown(fingers: Int): MotionEvent {
        val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + 50f * it; y = 300f } }
        val action = if (fingers == 1) MotionEvent.ACTION_DOWN
        else MotionEvent.ACTION_POINTER_DOWN or ((fingers - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Starts the home screen (the privacy policy accepted, so its notice doesn't cover it). */
    fun home(): MainActivity {
        // The menu, its rows' registry and its developer-options state are made once per process and
        // keep the app that made them; each test's app makes its own, as a new process would, so an
        // earlier test's home screen doesn't answer for this one, its rows don't pile up in this one's
        // menu and this one's menu unlocks its developer rows.
        Class.forName("install.Analytics\$Companion").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.dormevan.brimedex.ui.mainscreen.BrimeDexState").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        @Suppress("UNCHECKED_CAST")
        (MenuItemRegistry::class.java.getDeclaredField("items").apply { isAccessible = true }
            .get(MenuItemRegistryApi.registry()) as MutableStateFlow<List<MenuEntry>>).value = emptyList()
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = 4
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    }

    /** Holds four fingers on [home] until the menu starts, and starts the menu's screen. */
    fun open(home: MainActivity): Activity {
        for (fingers in 1..4) home.window.decorView.dispatchTouchEvent(fingerDown(fingers))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val menuClass = Class.forName("com.dormevan.brimedex.ui.BrimeDexActivity").asSubclass(Activity::class.java)
        return Robolectric.buildActivity(menuClass, shadowOf(home).nextStartedActivity).setup().get()
    }
}
