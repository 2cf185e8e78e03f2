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
import com.prinovo.maineditor.pririno.ui.PririNoActivity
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

    /** A finger on the point at ([fx], [fy]) of [view]'s width and height, held [hold] milliseconds. */
    private fun touchAt(view: View, fx: Float, fy: Float, hold: Long = 50) {
        val at = IntArray(2).also(view::getLocationInWindow)
        Finger.tapAt(view.rootView, at[0] + view.width * fx, at[1] + view.height * fy, hold)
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

        // The sixth button opens the style presets on the selected layer; its discover button takes a finger.
        press(bar.senaryButton)
        val presets = Robolectric.buildActivity(PririNoActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        Finger.look(presets, "style_presets")
        Finger.tapText(presets.window.decorView, presets.getString(R.string.text))
        Finger.look(presets, "style_presets_discover")
    }

    @Test
    fun aFingerSetsTheFillColourKeysItAtTwoTimesEasesBetweenThemAndColoursTheBorder() {
        val editor = openEditor()
        add(editor, R.string.layer_default_name_shape)
        val holder = editor.sceneHolder
        fun layer() = holder.scene.elements.single()

        // The fill panel: the colour type, then a finger on the colour field fills the layer with the colour under it.
        val fill = open<FillEditorFragment>(editor, editor.binding.propertyGrid.secondaryButton).requireView()
        Finger.tap(fill.requireViewById(R.id.undoButton))
        val field = fill.requireViewById<ColorPickerWidget>(R.id.colorPicker)
        touchAt(field, 0.2f, 0.25f)
        val first = SolidColor(field.colorAt(field.width * 0.2f, field.height * 0.25f))
        assertEquals(first, layer().fillColor.valueAtTime(0f))

        // Held, the field opens the colour picker screen.
        touchAt(field, 0.2f, 0.25f, ViewConfiguration.getLongPressTimeout() + 100L)
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        Finger.look(picker, "colour_picker")
        assertEquals(emptyList<String>(), Finger.unreached(picker.window.decorView))

        // Its keyframe button keys the colour at the playhead; a colour at the layer's end makes a second keyframe.
        Finger.tap((fill as android.view.ViewGroup).getChildAt(0))
        editor.seekTo(layer().endTime)
        touchAt(field, 0.7f, 0.25f)
        assertEquals(listOf(0f, 1f), layer().fillColor.keyframes.map { it.time })
        Finger.look(editor, "panel_fill_keyed")

        // Held, the keyframe button opens the easing; a finger on ease-in eases the colour into its last keyframe.
        Finger.centre(fill.getChildAt(0)).let { (x, y) -> Finger.tapAt(fill.rootView, x, y, ViewConfiguration.getLongPressTimeout() + 100L) }
        val easing = editor.supportFragmentManager.fragments.filterIsInstance<EasingCurveFragment>().single().requireView()
        Finger.look(editor, "panel_easing")
        assertEquals(emptyList<String>(), unreached(easing))
        Finger.tap(easing.requireViewById(R.id.fourth_button))
        assertEquals(CubicBezierEasing.EASE_IN, layer().fillColor.keyframes[1].easing)
        editor.onBackPressedDispatcher.onBackPressed()
        editor.onBackPressedDispatcher.onBackPressed()
        Finger.idle(300)

        // The border panel's colour field colours the layer's stroke.
        val border = open<BorderAndShadowFragment>(editor, editor.binding.propertyGrid.septenaryButton).requireView()
        val stroke = border.requireViewById<ColorPickerWidget>(R.id.colorView)
        touchAt(stroke, 0.5f, 0.25f)
        assertEquals(SolidColor(stroke.colorAt(stroke.width * 0.5f, stroke.height * 0.25f)), layer().stroke.color.valueAtTime(1f))
    }

    @Test
    fun textTypedIntoTheFieldAndTheTopBarsAlignmentReachTheTextLayerAndTheSliderSetsASoundsVolume() {
        val editor = openEditor()
        add(editor, R.string.text) // opens the text panel on the new text layer
        val holder = editor.sceneHolder
        val text = editor.supportFragmentManager.fragments.filterIsInstance<TextEditFragment>().single().requireView()
        val field = text.requireViewById<EditText>(R.id.textInput)
        Finger.tap(field)
        assertTrue(field.hasFocus())
        field.onCreateInputConnection(EditorInfo())!!.commitText("Hello", 1) // as the keyboard types
        assertEquals("Hello", holder.scene.elements.single().text.text)

        // The top bar over the window: its alignment button turns the text's alignment; its font button opens the font list.
        val bar = Finger.windows().last()
        val align = holder.scene.elements.single().text.align
        Finger.tap(bar.requireViewById(R.id.alignButton))
        assertNotEquals(align, holder.scene.elements.single().text.align)
        Finger.tap(bar.requireViewById(R.id.fontButton))
        Finger.look(editor, "panel_text_fonts")
        assertEquals(emptyList<String>(), Finger.unreached(bar))
        Finger.tap(bar.requireViewById(R.id.doneButton))
        Finger.idle(300)

        // A sound layer's volume panel: a drag along its slider sets the volume at the playhead; its value opens the keypad.
        val sound = SceneElement(SceneElementType.Audio, 0, 1000, id = 99L, src = Uri.parse("file:///sdcard/sound.m4a"))
        holder.setScene(holder.scene.copy(elements = holder.scene.elements + sound), SceneSelection(selectedElements = setOf(99L)))
        val volume = open<VolumeEditPanel>(editor, editor.binding.propertyGrid.quaternaryButton).requireView()
        val slider = volume.requireViewById<SeekBar>(R.id.volumeSeekBar)
        val (x, y) = Finger.centre(slider)
        Finger.drag(slider.rootView, x, y, x + slider.width / 4f, y)
        assertNotEquals(1f, holder.scene.elements.last().gain.valueAtTime(0f))
        assertEquals(slider.progress / 100f, holder.scene.elements.last().gain.valueAtTime(0f), 0.0001f)
        Finger.tap(volume.requireViewById(R.id.volumeLabel))
        Finger.look(editor, "keypad")
    }

    /** Blur with a switch and a slider of range 1..40 (the registry is process-wide: the effect tests all register Blur). */
    private val blur = VisualEffect("blur", "Blur", parameters = listOf(
        UserParameter.Switch("mono", "Mono"),
        UserParameter.Slider("radius", "Radius", min = 1f, max = 40f, default = 10f)))

    /**
     * A shape's effects list from the layer bar; a finger on its add row opens the effect browser, whose
     * pick of Blur (the browser's own screens are tested apart) adds it; a finger on its row opens its
     * parameter rows. Returns the rows' list and the layer's Blur.
     */
    private fun openBlursRows(): Pair<RecyclerView, () -> com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef> {
        registerVisualEffect(blur)
        val editor = openEditor()
        add(editor, R.string.layer_default_name_shape)
        val list = open<EffectsEditor>(editor, editor.binding.propertyGrid.tertiaryButton).requireView() as RecyclerView
        Finger.tap(list.getChildAt(0))
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(EffectBrowserActivity::class.java.name, request.intent.component!!.className)
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(EffectBrowserActivity.EXTRA_EFFECT_ID, "blur"))
        Finger.idle(300)
        fun effect() = editor.sceneHolder.scene.elements.single().let { it.visualEffects.getValue(it.visualEffectOrder.single()) }
        assertEquals("blur", effect().id)
        Finger.look(editor, "panel_effects_blur")
        assertEquals(emptyList<String>(), unreached(list))
        Finger.tap(list.getChildAt(0))
        Finger.idle(300)
        val rows = editor.supportFragmentManager.fragments.filterIsInstance<EffectSettingsFragment>().single().requireView() as RecyclerView
        return rows to ::effect
    }

    /** A drag along [slider] from its middle to the fraction [to] of its width. */
    private fun slide(slider: View, to: Float) {
        val (x, y) = Finger.centre(slider)
        val left = IntArray(2).also(slider::getLocationInWindow)[0]
        Finger.drag(slider.rootView, x, y, left + slider.width * to, y)
    }

    @Test
    fun anEffectAddedFromTheEffectsListTakesItsSwitchAndItsSliderWithinTheParametersRange() {
        val (rows, effect) = openBlursRows()
        Finger.tap(rows.getChildAt(0).requireViewById(R.id.toggle))
        assertEquals(true, effect().parameters.getValue("mono").valueAtTime(0f).boolValue)
        slide(rows.getChildAt(1).requireViewById(R.id.slider), 1.2f)
        assertEquals(40f, effect().parameters.getValue("radius").valueAtTime(0f).floatValue)
        Finger.look(rows.context as Activity, "panel_effect_rows")
        assertEquals(emptyList<String>(), unreached(rows))
    }

    @Test
    fun theEffectSlidersLeftEndStoresTheParametersMinimum() {
        val (rows, effect) = openBlursRows()
        slide(rows.getChildAt(1).requireViewById(R.id.slider), -0.2f)
        assertEquals(1f, effect().parameters.getValue("radius").valueAtTime(0f).floatValue)
    }

    /**
     * A finger dragged on the preview from the scene point [from] by [dx] pixels to the right. Until the
     * editor's layout is placed (part A) the preview lies under other views: then the touches go to it.
     */
    private fun dragOnPreview(editor: EditActivity, from: Vector2D, dx: Float) {
        val holder = editor.sceneHolder
        val o = holder.viewToScene(0f, 0f, editor.previewView)
        val u = holder.viewToScene(1f, 1f, editor.previewView) - o
        val preview = editor.binding.canvasHost
        val root = if (Finger.coveredBy(preview) == null) editor.window.decorView else preview
        val at = IntArray(2).also(editor.previewView::getLocationInWindow)
        val origin = IntArray(2).also(root::getLocationInWindow)
        val x = at[0] - origin[0] + (from.x - o.x) / u.x
        val y = at[1] - origin[1] + (from.y - o.y) / u.y
        Finger.drag(root, x, y, x + dx, y)
    }

    @Test
    fun aFingerMovesTheLayerOnTheMovePadDragsAPointOnThePreviewAndSetsTheLiveShapesHandleOptions() {
        val editor = openEditor()
        add(editor, R.string.layer_default_name_shape)
        val holder = editor.sceneHolder
        fun layer() = holder.scene.elements.single()
        val bar = editor.binding.propertyGrid

        // The move panel's position pad, dragged 30 px right and 20 down, moves the layer by as much.
        val start = layer().transform.valueAtTime(0f).location
        val pad = open<ParameterEditFragment>(editor, bar.quinaryButton).requireView().requireViewById<View>(R.id.nudge_sec)
        val (px, py) = Finger.centre(pad)
        Finger.drag(pad.rootView, px, py, px + 30f, py + 20f)
        val moved = layer().transform.valueAtTime(0f).location
        assertEquals(start.x + 30f to start.y + 20f, moved.x to moved.y)
        editor.onBackPressedDispatcher.onBackPressed()
        Finger.idle(300)

        // The points editor: a knot dragged on the preview moves in the shape's outline.
        open<KeyframeEditor>(editor, bar.nonaryButton)
        fun knots() = layer().outline.contours[0].knots.map { it.p.valueAtTime(0f) }
        val before = knots()
        dragOnPreview(editor, layer().transform.valueAtTime(0f).transformPoint(before[0]), 40f)
        assertNotEquals(before[0], knots()[0])
        assertEquals(before.drop(1), knots().drop(1))
        editor.onBackPressedDispatcher.onBackPressed()
        Finger.idle(300)

        // A live shape's handle options: the lock button locks its handles' ratio.
        loadedLiveShapes["star"] = LiveShape("star", handles = listOf(ShapeHandle("radius", ShapeHandleType.values().first(), lockRatio = true)))
        holder.update(layer().copy(liveShape = LiveShapeRef("star")))
        val lock = open<LiveShapeOptionsFragment>(editor, bar.octonaryButton).requireView().requireViewById<View>(R.id.right_button)
        val locked = PersistSettings.liveShapeLockAspect
        Finger.tap(lock)
        assertEquals(!locked, PersistSettings.liveShapeLockAspect)
    }
}
