package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.ui.Finger
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.priteza.ui.PritezaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A walk by finger from the start on a phone of 360 x 740 dp, over the screens within a few touches of it:
 * on each, every shown control and text is on the screen and not 0 px, and a finger reaches each control.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class SmallPhoneWalkTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun runPendingFrames() = Finger.idle(1000)

    /**
     * Notes what keeps a finger from [root]'s controls, named for [screen]: 0 px, off the screen, cut, covered or not
     * reached; the timeline's rows lie under its clips on purpose, and a panel's root takes only the touches that
     * miss its controls.
     */
    private fun noteFaults(screen: String, root: View, vararg besides: View) {
        val found = (Finger.misplaced(root) + Finger.unreached(root)).filterNot { it.substringBefore(' ') in besides.map(Finger::name) }
            .filterNot { Regex("(View|FrameLayout) under (timelineBackground|keyframeView|trackSubtitleText)").matches(it) }
        if (found.isNotEmpty()) faults[screen] = found
    }

    /** The faults found on each screen of the walk, told all at once at its end. */
    private val faults = mutableMapOf<String, List<String>>()

    private inline fun <reified F : Fragment> shown(activity: androidx.fragment.app.FragmentActivity): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null }

    private fun back(editor: EditActivity) {
        editor.onBackPressedDispatcher.onBackPressed()
        Finger.idle(300)
    }

    @Test
    fun fromTheStartEachScreenShowsItsControlsOnThePhoneAndTakesAFinger() {
        PersistSettings.projectsCreated = 1 // no resolution is chosen from the device's encoders
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val root = home.window.decorView

        // The privacy notice, then the home and each of its tabs.
        val notice = Finger.waitFor { shown<PritezaFragment>(home) }
        Finger.tapText(notice.requireView(), app.getString(R.string.ok))
        Finger.waitFor { Finger.windows().none { it !== root && it.isShown }.takeIf { it } }
        for (tab in listOf(R.string.main_tab_templates, R.string.main_tab_tutorials, R.string.main_tab_home, R.string.main_tab_projects)) {
            Finger.tapText(home.binding.composeView, app.getString(tab))
            Finger.idle(500)
            noteFaults("home", root)
        }

        // The side menu, by its button; a tap beside it closes it.
        fun settle() = repeat(60) { Finger.idle(16); home.binding.drawerLayout.computeScroll() } // the drawer's slide
        Finger.tap(home.binding.menuButton)
        settle()
        noteFaults("side menu", home.binding.navigationView)
        Finger.tapAt(root, root.width - 10f, root.height / 2f)
        settle()

        // The new-project screen, whose Create opens the editor.
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        val create = Finger.waitFor { shown<NewProjectFragment>(home) }.requireView()
        noteFaults("new project", create)
        Finger.tap(create.requireViewById(R.id.confirm_button_2))
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val screen = editor.window.decorView
        noteFaults("editor", screen)

        // The project settings (the title) and the export options (share).
        for ((name, button) in listOf("project settings" to editor.binding.actionTitle, "export options" to editor.binding.actionShare)) {
            Finger.tap(button)
            Finger.idle(300)
            noteFaults(name, editor.supportFragmentManager.fragments.last().requireView())
            back(editor)
        }

        // The add menu adds a shape, whose panels each open from the layer bar; then a text, which opens its panel.
        fun add(index: Int) {
            Finger.tap(editor.binding.navBar.addButton)
            val menu = Finger.windows().last()
            noteFaults("add menu", menu)
            fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
            Finger.tap(list(menu)!!.getChildAt(index))
            Finger.idle(300)
        }
        add(0)
        noteFaults("editor with a layer", screen)
        val bar = editor.binding.propertyGrid
        for ((name, button) in listOf("fill" to bar.secondaryButton, "effects" to bar.tertiaryButton, "move" to bar.quinaryButton,
            "border" to bar.septenaryButton)) {
            Finger.tap(button)
            Finger.idle(300)
            val panel = editor.supportFragmentManager.fragments.last().requireView()
            // The move panel's two lists only hold back the touches that reach them: nothing fills them.
            noteFaults(name, panel, panel, *listOf(R.id.primary_list, R.id.secondary_list).mapNotNull { panel.findViewById<View>(it) }.toTypedArray())
            back(editor)
        }
        add(1)
        val text = editor.supportFragmentManager.fragments.last().requireView()
        noteFaults("text", text, text)
        noteFaults("text bar", Finger.windows().last())
        assertEquals(emptyMap<String, List<String>>(), faults)
    }
}
