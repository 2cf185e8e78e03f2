package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.params.BorderAndShadowFragment
import app.editor.params.EasingCurveFragment
import app.editor.params.EffectSettingsFragment
import app.editor.params.EffectsEditor
import app.editor.params.FillEditorFragment
import app.editor.params.KeyframeEditor
import app.editor.params.LiveShapeOptionsFragment
import app.editor.params.ParameterEditFragment
import app.editor.params.TextEditFragment
import app.editor.params.VolumeEditPanel
import app.timeline2.viewToScene
import app.ui.Finger
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.activities.effectbrowser.EffectBrowserActivity
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.activities.main.NewProjectFragment
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.liveshape.LiveShape
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.liveshape.ShapeHandle
import com.prinovo.app.motion.scene.liveshape.ShapeHandleType
import com.prinovo.app.motion.scene.liveshape.loadedLiveShapes
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.registerVisualEffect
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EditorScreensByTouchTest {

    // The layer bar's panels (part B): each opened from its layer-bar button, its controls by finger.

    /** The editor on a new project, from the launcher: the home's round button, then Create. */
    private fun openEditor(): EditActivity {
        val app = RuntimeEnvironment.getApplication()
        PersistSettings.projectsCreated = 1 // not a first project: no resolution is chosen from the device's encoders
        val home = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)).setup().get()
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        val create = home.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        Finger.tap(create.requireViewById(R.id.confirm_button_2))
        return Robolectric.buildActivity(EditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * A finger on one of the editor's own buttons. Until the editor's layout is placed (part A of this
     * issue) they lie under other views: then the button is clicked as the existing tests do.
     */
    private fun press(button: View) = if (Finger.coveredBy(button) == null) Finger.tap(button) else { button.performClick(); Finger.idle() }

    /** The view under [root] that shows [text]. */
    private fun shown(root: View, text: String): View? = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** A layer from the add button's menu, by finger on the item titled [title]. */
    private fun add(editor: EditActivity, title: Int) {
        press(editor.binding.navBar.addButton)
        Finger.tap(shown(Finger.windows().last(), editor.getString(title))!!)
        Finger.idle(100) // the list's click runs once its pressed state has shown
    }

    /** The panel that the layer-bar [button] opens on the selected layer. */
    private inline fun <reified T : Fragment> open(editor: EditActivity, button: View): T {
        press(button)
        Finger.idle(300)
        return editor.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** The controls of [panel] that a finger doesn't reach; the panel's root only takes the touches that miss its controls. */
    private fun unreached(panel: View) = Finger.unreached(panel) - Finger.name(panel)

    /** A finger held on [view] until its long press. */
    private fun hold(view: View) {
        val (x, y) = Finger.centre(view)
        val now = android.os.SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        Finger.idle(ViewConfiguration.getLongPressTimeout() + 100L)
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0))
        Finger.idle()
    }

    /** A finger on the point at ([fx], [fy]) of [view]'s width and height. */
    private fun touchAt(view: View, fx: Float, fy: Float) {
        val at = IntArray(2).also(view::getLocationInWindow)
        Finger.tapAt(view.rootView, at[0] + view.width * fx, at[1] + view.height * fy)
    }

    @Test
    fun eachLayerBarButtonOpensItsPanelWhoseControlsAllTakeAFinger() {
        val editor = openEditor()
        add(editor, R.string.layer_default_name_shape)
        add(editor, R.string.text)
        editor.supportFragmentManager.popBackStackImmediate() // the text panel that a new text layer opens
        val holder = editor.sceneHolder
        val (shape, text) = holder.scene.elements.map { it.id }
        loadedLiveShapes["star"] = LiveShape("star", handles = listOf(ShapeHandle("radius", ShapeHandleType.values().first(), lockRatio = true)))
        val sound = SceneElement(SceneElementType.Audio, 0, 1000, id = 99L, src = Uri.parse("file:///sdcard/sound.m4a"))
        holder.setScene(holder.scene.copy(elements = holder.scene.elements.map { if (it.id == shape) it.copy(liveShape = LiveShapeRef("star")) else it } + sound),
            SceneSelection(selectedElements = setOf(shape)))
        val bar = editor.binding.propertyGrid
        for ((name, button, layer) in listOf(
            Triple("text", bar.primaryButton, text), Triple("fill", bar.secondaryButton, shape), Triple("effects", bar.tertiaryButton, shape),
            Triple("volume", bar.quaternaryButton, sound.id), Triple("move", bar.quinaryButton, shape), Triple("border", bar.septenaryButton, shape),
            Triple("liveshape", bar.octonaryButton, shape), Triple("points", bar.nonaryButton, shape),
        )) {
            holder.selection = SceneSelection(selectedElements = setOf(layer))
            val panel = open<Fragment>(editor, button)
            Finger.look(editor, "panel_$name")
            // The points editor has no view: it takes the preview's touches.
            if (panel !is KeyframeEditor) assertEquals(name, emptyList<String>(), unreached(panel.requireView()))
            if (panel is TextEditFragment) assertEquals(emptyList<String>(), Finger.unreached(Finger.windows().last()))
            editor.onBackPressedDispatcher.onBackPressed()
            Finger.idle(300)
        }
    }
}
