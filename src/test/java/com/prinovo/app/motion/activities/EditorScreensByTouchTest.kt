package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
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
import app.editor.params.ProjectSettings
import app.editor.params.TextEditFragment
import app.editor.params.VolumeEditPanel
import app.motion.keypad.KeypadFragment
import app.export6.ExportMenuEntry.ExportItemType
import app.export6.ExportOptionsFragment
import app.timeline2.TimelineClipViewHolder
import app.timeline2.viewToScene
import app.ui.Finger
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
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
import org.junit.Assert.assertFalse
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

/** The editor and what it opens, each reached from the start and used by finger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EditorScreensByTouchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Home, the round button, Create, each by finger: the editor that the create screen starts. */
    private fun openEditorFromHome(): EditActivity {
        PersistSettings.projectsCreated = 1 // not a first project: no resolution is chosen from the device's encoders
        val home = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)).setup().get()
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        val create = home.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        Finger.tap(create.requireViewById(R.id.confirm_button_2))
        return Robolectric.buildActivity(EditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The editor on a new project, started as the new-project screen starts it. */
    private fun openNewProject(): EditActivity = Robolectric.buildActivity(EditActivity::class.java,
        Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))).setup().get()

    /**
     * The controls that a finger doesn't reach, but for the timeline's rows behind its clips (the track
     * under each clip, and the row behind it whose free part takes the tap beside the clips): the
     * timeline lays them under the clips.
     */
    private fun unreached(root: View) = Finger.unreached(root)
        .filterNot { Regex("(View|FrameLayout) under (timelineBackground|keyframeView|trackSubtitleText)").matches(it) }

    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && test(type.cast(root)!!)) return type.cast(root)
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, test) } }
    }

    /** The add button, then the menu's entry [index], by finger; the menu is looked at once as [look]. */
    private fun addByMenu(editor: EditActivity, index: Int, look: String? = null) {
        Finger.tap(editor.binding.navBar.addButton)
        val menu = Finger.windows().last()
        if (look != null) {
            Finger.look(editor, look)
            assertEquals(emptyList<String>(), Finger.unreached(menu))
        }
        Finger.tap(find(menu, ListView::class.java)!!.getChildAt(index))
        Finger.idle(100) // a list runs the click once its pressed state has shown
    }

    /** A finger on the entry that shows [text] in the popup list on top. */
    private fun pickInPopup(text: String) {
        val popup = Finger.windows().last()
        assertEquals(emptyList<String>(), Finger.unreached(popup))
        Finger.tap(find(popup, TextView::class.java) { it.text.toString() == text }!!)
        Finger.idle(100)
    }

    private fun bounds(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    @Test
    fun theEditorFromTheHomeShowsItsPartsApartAndBackUndoAndRedoTakeATap() {
        val editor = openEditorFromHome()
        Finger.look(editor, "editor")
        assertEquals(emptyList<String>(), unreached(editor.window.decorView))
        with(editor.binding) {
            // The top bar, the preview, the layer's name and the buttons row, the timeline, the layer bar and the panels' buttons.
            val parts = listOf(actionBack, canvasHost, label, recordContainer, propertyRecycler, navBar.root, propertyGrid.root).map(::bounds)
            for (i in parts.indices) for (j in i + 1 until parts.size) assertFalse("$i and $j overlap", Rect.intersects(parts[i], parts[j]))
            assertTrue(bounds(canvasHost).height() > bounds(propertyRecycler).height())
        }

        addByMenu(editor, 0)
        assertEquals(listOf(SceneElementType.Shape), editor.sceneHolder.rootScene.elements.map { it.type })
        Finger.tap(editor.binding.actionUndo)
        assertTrue(editor.sceneHolder.rootScene.elements.isEmpty())
        Finger.tap(editor.binding.actionRedo)
        assertEquals(listOf(SceneElementType.Shape), editor.sceneHolder.rootScene.elements.map { it.type })
        Finger.tap(editor.binding.actionBack)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theAddMenuAddsAShapeADrawingAndATextAndATapOnThePreviewSelectsALayer() {
        val editor = openNewProject()
        addByMenu(editor, 0, look = "editor_add_menu")
        val shape = editor.sceneHolder.rootScene.elements.single()

        // Beside the layer, in the preview's corner, then on it in the middle.
        val preview = bounds(editor.binding.canvasHost)
        Finger.tapAt(editor.window.decorView, preview.left + 5f, preview.top + 5f)
        assertTrue(editor.selection.selectedElements.isEmpty())
        Finger.tap(editor.previewView)
        assertEquals(setOf(shape.id), editor.selection.selectedElements)
        Finger.look(editor, "editor_layer_selected")
        assertEquals(emptyList<String>(), unreached(editor.window.decorView))

        addByMenu(editor, 2)
        addByMenu(editor, 1) // opens the text panel on the new text layer
        assertEquals(listOf(SceneElementType.Shape, SceneElementType.Drawing, SceneElementType.Text),
            editor.sceneHolder.rootScene.elements.map { it.type })
        assertEquals(setOf(editor.sceneHolder.rootScene.elements[2].id), editor.selection.selectedElements)
    }

    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun theProjectsSheetShowsItsBackArrowLeftOfItsTitle() {
        val editor = openNewProject()
        Finger.waitFor { editor.viewModel.currentState() }
        addByMenu(editor, 6)
        val titles = listOf(R.string.project_type_item, R.string.project_type_clip, R.string.project_type_text).map(editor::getString)
        val root = Finger.composeRoot(editor.binding.composeHost)!!
        val title = Finger.waitFor {
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in titles } }
        }
        Finger.idle(1000) // the sheet slides up
        val box = title.boundsInWindow
        val dp = editor.resources.displayMetrics.density
        val shot = Finger.look(editor, "editor_projects_sheet")
        // The arrow's 24dp button ends 12dp left of the title; its light strokes show on the sheet.
        val light = (box.left - 36 * dp).toInt().until((box.left - 12 * dp).toInt()).sumOf { x ->
            (box.center.y - 12 * dp).toInt().until((box.center.y + 12 * dp).toInt()).count { y ->
                shot.getPixel(x, y).let { android.graphics.Color.red(it) > 200 && android.graphics.Color.blue(it) > 200 } } }
        assertTrue("light pixels: $light", light > 20)
    }

    /** The clip of the timeline's shown layer. */
    private fun clip(editor: EditActivity) = editor.binding.propertyRecycler.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TimelineClipViewHolder>().single().itemView
    }

    /**
     * A finger's tap on the timeline, its press stamped on the clock that the timeline times a tap by
     * (System.nanoTime: on a device the touches' own clock; the host's SystemClock is simulated).
     */
    private fun tapTimeline(root: View, x: Float, y: Float) {
        val down = System.nanoTime() / 1_000_000
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, action, x, y, 0))
            Finger.idle()
        }
    }

    @Test
    fun theTimelinesClipTakesATrimAndADragAndPlayTakesATap() {
        val editor = openNewProject()
        addByMenu(editor, 0)
        Finger.idle(100)
        val root = editor.window.decorView
        val dp = app.resources.displayMetrics.density

        // The selected layer's clip alone: its left handle, held and drawn right, trims its start.
        var box = bounds(clip(editor))
        Finger.look(editor, "editor_timeline_layer")
        assertEquals(emptyList<String>(), unreached(root))
        val y = box.exactCenterY()
        Finger.drag(root, box.left + 8 * dp, y, box.left + 108 * dp, y, holdMillis = 300)
        val trimmed = editor.sceneHolder.rootScene.elements.single()
        assertTrue("${trimmed.startTime}", trimmed.startTime > 0)
        assertEquals(5000, trimmed.endTime)

        // A tap beside the clip shows every layer; the clip, held and drawn right, moves in time.
        val list = bounds(editor.binding.propertyRecycler)
        tapTimeline(root, list.exactCenterX(), list.bottom - 8 * dp)
        assertTrue(editor.selection.selectedElements.isEmpty())
        Finger.idle(100)
        box = bounds(clip(editor))
        Finger.look(editor, "editor_timeline")
        assertEquals(emptyList<String>(), unreached(root))
        Finger.drag(root, box.left + 60 * dp, box.exactCenterY(), box.left + 110 * dp, box.exactCenterY(), holdMillis = 600)
        val moved = editor.sceneHolder.rootScene.elements.single()
        assertTrue("${moved.startTime}", moved.startTime > trimmed.startTime)
        assertEquals(trimmed.endTime - trimmed.startTime, moved.endTime - moved.startTime)

        // Play runs the playhead and the timeline to the scene's end, where the editor pauses. (On the host the
        // player draws the frames faster than the test clock runs, so they all pass within the tap.)
        Finger.tap(editor.binding.recordContainer)
        assertEquals(moved.endTime, editor.currentTime)
        assertEquals(moved.endTime, (editor.binding.propertyRecycler.layoutManager as TimelineLayoutManager).currentTime)
        assertFalse(editor.isPlaying)
    }

    @Test
    fun theProjectSettingsAndTheExportOptionsOpenAndTakeInput() {
        val editor = openNewProject()
        Finger.tap(editor.binding.actionTitle)
        val settings = editor.supportFragmentManager.fragments.filterIsInstance<ProjectSettings>().single().requireView()
        Finger.look(editor, "editor_project_settings")
        assertEquals(emptyList<String>(), Finger.unreached(settings))

        // The frame rate from its list; a size typed in the width field (the keyboard's done key applies it).
        Finger.tap(settings.requireViewById(R.id.fps_dropdown))
        Finger.look(editor, "editor_project_settings_fps")
        pickInPopup("24")
        assertEquals(2400, editor.sceneHolder.rootScene.framesPerHundredSeconds)
        val width = settings.requireViewById<EditText>(R.id.name_input_2)
        Finger.tap(width)
        assertTrue(width.hasFocus())
        width.setText("640")
        width.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(640, editor.sceneHolder.rootScene.width)
        Finger.tap(settings.requireViewById(R.id.action_button_3))
        assertTrue(editor.supportFragmentManager.fragments.none { it is ProjectSettings })

        // The export options: a format's row, its frame rate, then export (which saves the project).
        Finger.tap(editor.binding.actionShare)
        val options = editor.supportFragmentManager.fragments.filterIsInstance<ExportOptionsFragment>().single()
        Finger.look(editor, "editor_export_options")
        assertEquals(emptyList<String>(), Finger.unreached(options.requireView()))
        Finger.tap(options.binding.resetButton)
        assertEquals(PersistSettings.FrameRateOption.HIGH, options.viewModel.selectedItem.params!!.frameRate)
        val gif = options.viewModel.items.indexOfFirst { it.type == ExportItemType.GIF }
        Finger.tap(options.binding.itemList.findViewHolderForAdapterPosition(gif)!!.itemView.requireViewById(R.id.item_layout))
        assertEquals(ExportItemType.GIF, options.viewModel.selectedItem.type)
        editor.projectStore.sceneFile.delete()
        Finger.tap(options.binding.secondImageButton)
        assertNotEquals("", editor.projectStore.sceneFile.readText())
    }

    // The layer bar's panels (part B): each opened from its layer-bar button, its controls by finger.

    /** The panel that a finger on the layer-bar [button] opens on the selected layer. */
    private inline fun <reified T : Fragment> open(editor: EditActivity, button: View): T {
        Finger.tap(button)
        Finger.idle(300)
        return editor.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** The controls of [panel] that a finger doesn't reach; the panel's root only takes the touches that miss its controls. */
    private fun unreachedIn(panel: View) = Finger.unreached(panel) - Finger.name(panel)

    /** A finger on the point at ([fx], [fy]) of [view]'s width and height, held [hold] milliseconds. */
    private fun touchAt(view: View, fx: Float, fy: Float, hold: Long = 50) {
        val at = IntArray(2).also(view::getLocationInWindow)
        Finger.tapAt(view.rootView, at[0] + view.width * fx, at[1] + view.height * fy, hold)
    }

    @Test
    fun eachLayerBarButtonOpensItsPanelWhoseControlsAllTakeAFinger() {
        val editor = openEditorFromHome()
        addByMenu(editor, 0)
        addByMenu(editor, 1)
        editor.onBackPressedDispatcher.onBackPressed() // closes the text panel that a new text layer opens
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
            if (panel !is KeyframeEditor) assertEquals(name, emptyList<String>(), unreachedIn(panel.requireView()))
            if (panel is TextEditFragment) assertEquals(emptyList<String>(), Finger.unreached(Finger.windows().last()))
            editor.onBackPressedDispatcher.onBackPressed()
            Finger.idle(300)
        }

        // The sixth button opens the style presets on the selected layer; its discover button takes a finger.
        Finger.tap(bar.senaryButton)
        val presets = Robolectric.buildActivity(PririNoActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        Finger.look(presets, "style_presets")
        Finger.tapText(presets.window.decorView, presets.getString(R.string.text))
        Finger.look(presets, "style_presets_discover")
    }

    @Test
    fun aFingerSetsTheFillColourKeysItAtTwoTimesEasesBetweenThemAndColoursTheBorder() {
        val editor = openEditorFromHome()
        addByMenu(editor, 0)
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
        assertEquals(emptyList<String>(), unreachedIn(easing))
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
    fun textTypedIntoTheFieldAndTheTopBarsAlignmentReachTheTextLayerAndTheSliderAndKeypadSetASoundsVolume() {
        val editor = openEditorFromHome()
        addByMenu(editor, 1) // opens the text panel on the new text layer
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
        Finger.idle(300)
        Finger.look(editor, "keypad")
        val keypad = editor.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single().requireView()
        for (key in listOf("⌫", "⌫", "⌫", "5", "0", "OK")) Finger.tapText(keypad, key)
        assertEquals(0.5f, holder.scene.elements.last().gain.valueAtTime(0f), 0.0001f)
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
        val editor = openEditorFromHome()
        addByMenu(editor, 0)
        val list = open<EffectsEditor>(editor, editor.binding.propertyGrid.tertiaryButton).requireView() as RecyclerView
        Finger.tap(list.getChildAt(0))
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(EffectBrowserActivity::class.java.name, request.intent.component!!.className)
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(EffectBrowserActivity.EXTRA_EFFECT_ID, "blur"))
        Finger.idle(300)
        fun effect() = editor.sceneHolder.scene.elements.single().let { it.visualEffects.getValue(it.visualEffectOrder.single()) }
        assertEquals("blur", effect().id)
        Finger.look(editor, "panel_effects_blur")
        assertEquals(emptyList<String>(), unreachedIn(list))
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
        assertEquals(emptyList<String>(), unreachedIn(rows))
    }

    @Test
    fun theEffectSlidersLeftEndStoresTheParametersMinimum() {
        val (rows, effect) = openBlursRows()
        slide(rows.getChildAt(1).requireViewById(R.id.slider), -0.2f)
        assertEquals(1f, effect().parameters.getValue("radius").valueAtTime(0f).floatValue)
    }

    /** A finger dragged on the preview from the scene point [from] by [dx] pixels to the right. */
    private fun dragOnPreview(editor: EditActivity, from: Vector2D, dx: Float) {
        val holder = editor.sceneHolder
        val o = holder.viewToScene(0f, 0f, editor.previewView)
        val u = holder.viewToScene(1f, 1f, editor.previewView) - o
        val at = IntArray(2).also(editor.previewView::getLocationInWindow)
        val x = at[0] + (from.x - o.x) / u.x
        val y = at[1] + (from.y - o.y) / u.y
        Finger.drag(editor.window.decorView, x, y, x + dx, y)
    }

    @Test
    fun aFingerMovesTheLayerOnTheMovePadDragsAPointOnThePreviewAndSetsTheLiveShapesHandleOptions() {
        // A project of the default size: one made on the home screen gets its size from the extras' one hidden key, 16x16.
        val editor = openNewProject()
        addByMenu(editor, 0)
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
