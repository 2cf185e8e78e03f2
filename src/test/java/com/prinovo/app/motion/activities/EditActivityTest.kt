/*
 * Drives the editor activity under Robolectric through its views, menus, dialogs and synthetic
 * MotionEvents, then reads the outcome from sceneHolder's scene, the selection or saved project
 * files. Each test builds the activity with setup() from either a new-project intent or a scene
 * file written under projectsDir. Most edits are followed by undo, to check that a whole gesture
 * or panel change is recorded as exactly one history step. Work that finishes later (media
 * probing, the home screen's project list) is awaited by idling the main looper between short
 * sleeps. The last test checks addFinishCallback on a bare ValueAnimator.
 */
package com.prinovo.app.motion.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaFormat
import android.net.Uri
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.SceneElement
import java.io.File
import android.view.inputmethod.EditorInfo
import app.editor.params.ProjectSettings
import app.editor.params.addFinishCallback
import app.timeline2.LayerInserter
import app.ui.binding.PropertiesPanelBinding
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.labelResId
import com.prinovo.app.motion.scene.SolidColor
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import util.StringDecoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.util2.projectsDir
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {

    /**
     * A getter, so each use reads the application that Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the editor on a new project, its title in the extras as the new-project screen writes it. */
    private fun openNewProject() = Robolectric.buildActivity(
        EditActivity::class.java,
        Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip")),
    ).setup()

    /** Picks an entry of the add button's menu. */
    private fun addLayer(activity: EditActivity, entry: Int) {
        // The click shows a PopupMenu; calling the shadow's item listener with the item at
        // position entry picks it without touching the menu's views. Entries 0, 1 and 2 add a
        // shape, a text and a drawing layer (see the assertion on scene types below).
        activity.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(entry))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same instant with no meta state; each call sends one
        // single-pointer event, so a gesture is a series of calls.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun newProjectIntentOpensTheEditorOnItsScene() {
        // Written as the new-project screen writes it.
        val intent = Intent(app, EditActivity::class.java)
            .putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // binding and the scene exist before the assertions.
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()

        assertTrue(activity.generatedComponent() is SelectionAdapter)
        // The binding's root must be the view actually set as content, not a detached inflation.
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The title from the extras reaches both the scene and the title bar.
        assertEquals("Trip", activity.sceneHolder.rootScene.title)
        assertEquals("Trip", activity.binding.actionTitle.text.toString())

        activity.binding.actionBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedProjectOpensWithItsSceneOnThePreview() {
        // A random id keeps this file apart from any other project in the shared projects
        // directory.
        val id = UUID.randomUUID()
        // A throwaway editor builds a scene with one shape layer, copied with a new title; it is
        // serialized into the file named by id, which intentFor then opens.
        val saved = openNewProject().get().run { addShapeLayer(); sceneHolder.rootScene.copy(title = "Saved scene") }
        app.projectsDir().resolve(id.toString()).writeText(serializeScene(saved))

        val activity = Robolectric.buildActivity(EditActivity::class.java, EditActivity.intentFor(app, id.toString())).setup().get()

        // The editor takes the id from intentFor's intent as its sceneId.
        assertEquals(id.toString(), activity.sceneId)
        assertEquals("Saved scene", activity.binding.actionTitle.text.toString())
        assertEquals(listOf(SceneElementType.Shape), activity.sceneHolder.rootScene.elements.map { it.type })
        // The preview must already hold a drawable once the loaded scene is shown.
        assertNotNull(activity.previewView.drawable)
    }

    /** Types [text] in the text panel that the add menu's text entry opened, and closes the panel. */
    private fun typeInTextPanel(activity: EditActivity, text: String) {
        // The text entry's fragment transaction may still be pending; running it makes the text
        // panel the only fragment, which single() requires.
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.single() as app.editor.params.TextEditFragment
        panel.requireView().findViewById<EditText>(R.id.textInput)!!.setText(text)
        // Cancel closes the panel; running the pending transactions afterwards removes it, so the
        // test later finds no fragments.
        activity.binding.actionCancel.performClick()
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun addedLayersAreSelectedAndUndoRedoTakesThemBackAndForth() {
        val activity = openNewProject().get()
        addLayer(activity, 0)
        // Entry 1 opens the text panel, so the typing has to follow it before any other add.
        addLayer(activity, 1)
        typeInTextPanel(activity, "Hello")
        addLayer(activity, 2)
        val scene = activity.sceneHolder.rootScene
        assertEquals(listOf(SceneElementType.Shape, SceneElementType.Text, SceneElementType.Drawing), scene.elements.map { it.type })
        assertEquals("Hello", scene.elements[1].text.text)
        // Only the layer added last stays selected.
        assertEquals(setOf(scene.elements[2].id), activity.selection.selectedElements)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // The drawing layer, the typed text, the text layer: the shape layer is left.
        repeat(3) { activity.binding.actionUndo.performClick() }
        assertEquals(listOf(SceneElementType.Shape), activity.sceneHolder.rootScene.elements.map { it.type })
        // The fourth undo removes the shape, leaving the history empty, which disables the undo
        // button.
        activity.binding.actionUndo.performClick()
        assertTrue(activity.sceneHolder.rootScene.elements.isEmpty())
        assertFalse(activity.binding.actionUndo.isEnabled)
        // Four redos replay all steps; comparing id, type and text against the scene captured
        // earlier shows that redo restores the same layers, ids included.
        repeat(4) { activity.binding.actionRedo.performClick() }
        assertEquals(scene.elements.map { Triple(it.id, it.type, it.text.text) }, activity.sceneHolder.rootScene.elements.map { Triple(it.id, it.type, it.text.text) })
    }

    @Test
    fun anAddedCameraLayerHasTheDefaultFieldOfView() {
        val activity = openNewProject().get()
        // The camera is added through LayerInserter directly, not through the add menu.
        LayerInserter.addCameraLayer(activity)
        val camera = activity.sceneHolder.rootScene.elements.single()
        assertEquals(SceneElementType.Camera, camera.type)
        // The field of view is an animated property, read at time 0.
        assertEquals(60f, camera.cameraProperties.fov.valueAtTime(0f))
    }

    @Test
    fun draggingOnThePreviewMovesTheSelectedLayerInOneUndoStep() {
        val activity = openNewProject().get()
        // addShapeLayer returns the new layer, whose location at time 0 is the starting point.
        val before = activity.addShapeLayer().transform.location.valueAtTime(0f)
        val preview = activity.binding.canvasHost
        // The finger goes from (10, 10) to (40, 30), a net 30 right and 20 down in view pixels;
        // only the direction is checked, since the view-to-scene scale depends on the fitted
        // preview.
        touch(preview, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(preview, MotionEvent.ACTION_MOVE, 20f, 15f)
        touch(preview, MotionEvent.ACTION_MOVE, 40f, 30f)
        touch(preview, MotionEvent.ACTION_UP, 40f, 30f)

        val moved = activity.sceneHolder.rootScene.elements.single().transform.location.valueAtTime(0f)
        assertTrue("$before -> $moved", moved.x > before.x && moved.y > before.y)
        // One undo must restore the exact starting location, so down, both moves and up form a
        // single step.
        activity.undo()
        assertEquals(before, activity.sceneHolder.rootScene.elements.single().transform.location.valueAtTime(0f))
    }

    /** A touch with two fingers at [a] and [b]. */
    private fun touch2(view: View, action: Int, a: Pair<Float, Float>, b: Pair<Float, Float>) {
        val now = SystemClock.uptimeMillis()
        // Pointer ids 0 and 1, both finger tools, so the event reads as a two-finger touch.
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = listOf(a, b).map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f } }.toTypedArray()
        // The arguments after the coordinates are meta state, button state, x and y precision,
        // device id, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun twistingTwoFingersOnThePreviewTurnsTheSelectedLayerInOneUndoStep() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        val preview = activity.binding.canvasHost
        touch(preview, MotionEvent.ACTION_DOWN, 100f, 100f)
        // The pointer index 1 is shifted into the action's index bits, marking the second finger
        // as the one going down.
        touch2(preview, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 200f to 100f)
        // The second finger goes a quarter turn round the first, clockwise on the screen.
        touch2(preview, MotionEvent.ACTION_MOVE, 100f to 100f, 171f to 171f)
        // Relative to the first finger, the second goes from (100, 0) through (71, 71) to (0,
        // 100); with y pointing down, that angle of 90° is a clockwise turn on the screen.
        touch2(preview, MotionEvent.ACTION_MOVE, 100f to 100f, 100f to 200f)
        // The second finger lifts first, ending the two-finger gesture before the last ACTION_UP.
        touch2(preview, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 100f to 200f)
        touch(preview, MotionEvent.ACTION_UP, 100f, 100f)

        // 90° is expected within half a degree, since the rotation is derived from float
        // coordinates.
        assertEquals(90f, activity.sceneHolder.rootScene.elements.single().transform.rotation.valueAtTime(0f), 0.5f)
        activity.undo()
        // A delta of 0: undo must restore the rotation exactly.
        assertEquals(0f, activity.sceneHolder.rootScene.elements.single().transform.rotation.valueAtTime(0f), 0f)
    }

    /** Two fingers spread on [preview] from 400 apart (where the pinch starts) to 600 apart: half as large again. */
    private fun pinch(preview: View) {
        touch(preview, MotionEvent.ACTION_DOWN, 200f, 300f)
        // At pointer down the fingers are 300 apart; the expected 1.5 is 600 / 400, not 600 / 300,
        // so the pointer-down spacing is not the base of the scale.
        touch2(preview, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f to 300f, 500f to 300f)
        touch2(preview, MotionEvent.ACTION_MOVE, 150f to 300f, 550f to 300f)
        touch2(preview, MotionEvent.ACTION_MOVE, 50f to 300f, 650f to 300f)
        touch2(preview, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f to 300f, 650f to 300f)
        // The first finger lifts last, where it ended at (50, 300).
        touch(preview, MotionEvent.ACTION_UP, 50f, 300f)
    }

    @Test
    fun pinchingOnThePreviewScalesTheSelectedLayerInOneUndoStep() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        pinch(activity.binding.canvasHost)

        val scale = activity.sceneHolder.rootScene.elements.single().transform.scale.valueAtTime(0f)
        // Both axes grow by the same 1.5, so the pinch scales uniformly.
        assertEquals(1.5f, scale.x, 0.01f)
        assertEquals(1.5f, scale.y, 0.01f)
        activity.undo()
        assertEquals(1f, activity.sceneHolder.rootScene.elements.single().transform.scale.valueAtTime(0f).x, 0f)
    }

    @Test
    fun theMoveButtonTurnsThePinchToZoomingThePreviewAndLeavesTheLayer() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        // MSCALE_X of the preview's image matrix is the zoom that fits the scene before the move
        // button is pressed; the zoom afterwards is compared as a multiple of it.
        val fitted = FloatArray(9).also { activity.previewView.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        activity.binding.navBar.moveButton.performClick()
        // The move button shows its mode as the activated state.
        assertTrue(activity.binding.navBar.moveButton.isActivated)
        pinch(activity.binding.canvasHost)

        // With the move mode on, the same pinch sets previewScale to 1.5 and leaves the layer's
        // scale exactly at 1.
        assertEquals(1.5f, activity.sceneHolder.userPreviewMode.previewScale, 0.01f)
        assertEquals(1f, activity.sceneHolder.rootScene.elements.single().transform.scale.valueAtTime(0f).x, 0f)
        val zoomed = FloatArray(9).also { activity.previewView.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        // Tolerance is 1% of the fitted zoom, since the fitted zoom depends on the preview's size.
        assertEquals(1.5f * fitted, zoomed, 0.01f * fitted)
    }

    @Test
    fun theKeyframeButtonKeysTheSelectedLayersTransformAtThePlayheadAndTakesItOff() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        // The playhead is moved off 0 before keying.
        activity.seekTo(1000)
        val button = activity.binding.propertyGrid.denaryButton
        fun transform() = activity.sceneHolder.rootScene.elements.single().transform
        button.performClick()
        // One click keys all three of location, scale and rotation, giving location exactly one
        // keyframe.
        assertEquals(listOf(true, true, true), transform().run { listOf(location.keyed, scale.keyed, rotation.keyed) })
        assertEquals(1, transform().location.keyframes.size)
        // A second click on the same button takes all three keys off.
        button.performClick()
        assertFalse(transform().location.keyed || transform().scale.keyed || transform().rotation.keyed)
        activity.undo()
        // One undo brings the keys back, so removing them was one step.
        assertTrue(transform().location.keyed)
    }

    @Test
    fun theCancelButtonClosesThePanelOpenOverTheEditor() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        // The secondary button opens the fill editor; idling the main looper lets the fragment
        // transaction posted there run.
        activity.binding.propertyGrid.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.editor.params.FillEditorFragment })
        activity.binding.actionCancel.performClick()
        // Idled again, so the removal has landed before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is app.editor.params.FillEditorFragment })
    }

    @Test
    fun tappingOnThePreviewSelectsTheLayerUnderItOrNone() {
        val activity = openNewProject().get()
        val shape = activity.addShapeLayer()
        val preview = activity.binding.canvasHost
        // A tap is a down and an up at the same point, with no move between.
        fun tap(x: Float, y: Float) { touch(preview, MotionEvent.ACTION_DOWN, x, y); touch(preview, MotionEvent.ACTION_UP, x, y) }
        // Beside the layer, in the preview's corner.
        tap(1f, 1f)
        // A tap on empty space clears the selection, even right after a layer was added.
        assertTrue(activity.selection.selectedElements.isEmpty())
        // The middle of the preview, where the new layer stands.
        tap(activity.previewView.width / 2f, activity.previewView.height / 2f)
        assertEquals(setOf(shape.id), activity.selection.selectedElements)
    }

    /** Picks add-menu [entry], which opens a browser, and hands the editor the browser's result with [uri] picked. */
    private fun pickInBrowser(activity: EditActivity, entry: Int, uri: Uri) {
        addLayer(activity, entry)
        // nextStartedActivityForResult takes the intent the editor started for the browser;
        // receiveResult hands it back RESULT_OK with the uri under the key that StringDecoder
        // gives.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode(81, ""), uri))
    }

    /** Runs the main looper until the scene has a layer (the probe runs in the background). */
    private fun awaitLayer(activity: EditActivity): SceneElement {
        // Up to 200 rounds of 20 ms, about four seconds; each round idles the main looper so
        // posted results apply, and singleOrNull is non-null only once exactly one layer exists.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.sceneHolder.rootScene.elements.singleOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no layer was added")
    }

    @Test
    fun aPictureFromTheMediaBrowserBecomesASelectedMediaLayer() {
        val activity = openNewProject().get()
        val picture = File(app.cacheDir, "beach.png")
        // A real 64×32 PNG is written, so the editor has an image it can read.
        picture.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickInBrowser(activity, 3, Uri.fromFile(picture))

        val layer = awaitLayer(activity)
        // A picture becomes a shape layer filled with media, its uri as the fill image, rather
        // than a layer type of its own.
        assertEquals(SceneElementType.Shape, layer.type)
        assertEquals(FillType.MEDIA, layer.fillType)
        assertEquals(Uri.fromFile(picture), layer.fillImage)
        assertEquals(setOf(layer.id), activity.selection.selectedElements)
    }

    @Test
    fun aSoundFromTheAudioBrowserBecomesAnAudioLayer() {
        val activity = openNewProject().get()
        // The 256 zero bytes only give the file a size; the track comes from the shadow extractor
        // below.
        val song = File(app.cacheDir, "song.m4a").apply { writeBytes(ByteArray(256)) }
        // The host's media extractor reads the file as one AAC track of three seconds.
        DataSource.setFileDescriptorTransform { _, _ -> "song" }
        try {
            // 44100 Hz stereo AAC lasting 3,000,000 µs; the expected 3000 below shows layer times
            // are in milliseconds.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource("song"),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply { setLong(MediaFormat.KEY_DURATION, 3_000_000L) }, ByteArray(16))
            pickInBrowser(activity, 4, Uri.fromFile(song))

            val layer = awaitLayer(activity)
            assertEquals(SceneElementType.Audio, layer.type)
            assertEquals(Uri.fromFile(song), layer.src)
            assertEquals(3000, layer.endTime - layer.startTime)
            assertEquals(setOf(layer.id), activity.selection.selectedElements)
        } finally {
            // Reset in finally, so the transform and track never leak into other tests, even on
            // failure.
            DataSource.reset()
        }
    }

    /** Picks the entry titled [title] in the latest popup list. */
    private fun pickInPopup(title: String) {
        // Depth-first search that returns the first ListView under the popup's content, or null.
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(shadowOf(app).latestPopupWindow.contentView)!!
        // first throws when no item's text equals title, failing the test at that point.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // The row view is made fresh from the adapter; the item id passed is 0.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
    }

    @Test
    fun projectSettingsPanelChangesSizeFrameRateAndBackgroundAndTheyAreSaved() {
        // The controller is kept so that the activity can be paused later, which writes the
        // project.
        val editor = openNewProject()
        val activity = editor.get()
        val before = activity.sceneHolder.rootScene
        activity.binding.actionTitle.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // ProjectSettings must be the only fragment, its view bound as a properties panel.
        val panel = PropertiesPanelBinding.bind((activity.supportFragmentManager.fragments.single() as ProjectSettings).requireView())

        // The size fields: a side under 32 is refused with a message, and the fields show the size again.
        panel.inputFour.setText("640")
        // A height of 10 with the done key is refused: the scene keeps its size and the width
        // field is reset to the current width.
        panel.inputThree.setText("10")
        panel.inputThree.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(before.width to before.height, activity.sceneHolder.rootScene.let { it.width to it.height })
        assertEquals(before.width.toString(), panel.inputFour.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the message dialog is dismissed, 640×360 is entered; both sides are at least 32,
        // so it is taken.
        panel.inputFour.setText("640")
        panel.inputThree.setText("360")
        panel.inputThree.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The frame rate list; "24" gives framesPerHundredSeconds 2400, that is 24 × 100.
        panel.textFour.performClick()
        pickInPopup("24")
        // The colour list, checked for swatches before a pick.
        panel.textTwo.performClick()
        // Each colour shows its swatch beside its name.
        val colours = shadowOf(app).latestPopupWindow.contentView as ListView
        // The swatch is the start compound drawable of the first row's title; non-empty bounds
        // mean it is sized to draw.
        val swatch = colours.adapter.getView(0, null, colours).findViewById<TextView>(R.id.titleText)!!.compoundDrawablesRelative[0]
        assertFalse(swatch.bounds.isEmpty)
        // White is picked by its label string, as the list shows it.
        pickInPopup(app.getString(PersistSettings.ColorKeyHolder.WHITE.labelResId()))
        panel.buttonEight.performClick()
        // After the panel's button is clicked, the looper is idled so that the panel's removal
        // lands.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        val changed = activity.sceneHolder.rootScene
        assertEquals(listOf(640, 360, 2400, SolidColor.WHITE), listOf(changed.width, changed.height, changed.framesPerHundredSeconds, changed.background))
        // Pausing writes the scene to the file named by sceneId, which is read back below.
        editor.pause()
        val saved = unserializeScene(app.projectsDir().resolve(activity.sceneId!!).readText())
        assertEquals(listOf(640, 360, 2400, SolidColor.WHITE), listOf(saved.width, saved.height, saved.framesPerHundredSeconds, saved.background))
        // Each change is an undo step.
        repeat(3) { activity.undo() }
        // Three undos for size, frame rate and background: the refused size made no step.
        val undone = activity.sceneHolder.rootScene
        assertEquals(listOf(before.width, before.height, before.framesPerHundredSeconds, before.background),
            listOf(undone.width, undone.height, undone.framesPerHundredSeconds, undone.background))
    }

    @Test
    fun playButtonPlaysAndPauses() {
        val activity = openNewProject().get()
        // The same container starts and stops playback.
        activity.binding.recordContainer.performClick()
        assertTrue(activity.isPlaying)
        activity.binding.recordContainer.performClick()
        assertFalse(activity.isPlaying)
    }

    @Test
    fun theSelectedLayersNameOpensItsSettingsAndRenamesItInOneUndoStep() {
        val activity = openNewProject().get()
        addLayer(activity, 0)
        // A new shape is named by the default shape string plus " 1".
        assertEquals(app.getString(R.string.layer_default_name_shape) + " 1", activity.binding.label.text.toString())
        activity.binding.label.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView.findFocus() as? EditText ?: findEditText(dialog.window!!.decorView)!!).setText("Sun")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idled so the dialog's result reaches the scene and the label.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Sun", activity.sceneHolder.rootScene.elements.single().label)
        assertEquals("Sun", activity.binding.label.text.toString())
        // The rename is one undo step.
        activity.undo()
        assertEquals(app.getString(R.string.layer_default_name_shape) + " 1", activity.sceneHolder.rootScene.elements.single().label)
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null when there is none.
     */
    private fun findEditText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEditText(g.getChildAt(it)) } }

    @Test
    fun leavingTheEditorSavesTheProjectAndTheProjectListShowsIt() {
        val editor = openNewProject()
        val activity = editor.get()
        // A long press on the title opens the rename dialog.
        activity.binding.actionTitle.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.setText("Renamed")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Renamed", activity.binding.actionTitle.text.toString())
        activity.addShapeLayer()
        // Pause then stop, after which the project file must hold the scene with its one layer.
        editor.pause().stop()

        val file = app.projectsDir().resolve(activity.sceneId!!)
        assertEquals(1, unserializeScene(file.readText()).elements.size)
        // The home screen lists projects later than setup(); up to 100 rounds of 20 ms pass until
        // the summary with this id appears, and once it is found the remaining rounds do nothing.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var summary = home.projects.firstOrNull { it.id == activity.sceneId }
        repeat(100) {
            if (summary == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                summary = home.projects.firstOrNull { it.id == activity.sceneId }
            }
        }
        assertEquals("Renamed", summary!!.title)
    }

    @Test
    fun layerBarRenamesDeletesAfterAskingAndDeselects() {
        val activity = openNewProject().get()
        val shape = activity.addShapeLayer()
        val name = activity.binding.navBar.nameInput
        // Focusing the name field fills it with the selected layer's label.
        name.requestFocus()
        assertEquals(shape.label, name.text.toString())
        name.setText("Sun")
        // The typed name reaches the layer once focus leaves the field.
        name.clearFocus()
        assertEquals("Sun", activity.sceneHolder.scene.elements.single().label)

        // Delete first asks; only the dialog's positive button removes the layer and clears the
        // selection.
        activity.binding.navBar.deleteButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.sceneHolder.scene.elements.isEmpty())
        assertTrue(activity.sceneHolder.selection.selectedElements.isEmpty())
        // One undo brings the layer back under its new name.
        activity.undo()
        assertEquals("Sun", activity.sceneHolder.scene.elements.single().label)

        // The selection is set directly, for the bar's back button to clear.
        activity.sceneHolder.selection = com.prinovo.app.motion.scene.SceneSelection(selectedElements = setOf(shape.id))
        activity.binding.navBar.backButton.performClick()
        assertTrue(activity.sceneHolder.selection.selectedElements.isEmpty())
    }

    /** Picks the only entry of the overflow's scene menu. */
    private fun pickSceneMenuEntry(activity: EditActivity) {
        activity.binding.actionOverflow.performClick()
        val window = shadowOf(app).latestPopupWindow
        fun find(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(window.contentView)!!
        // The overflow's scene menu must have exactly one entry, picked at position 0.
        assertEquals(1, list.adapter.count)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    @Test
    fun overflowMenuSetsAndResetsTheThumbnailAtThePlayhead() {
        val activity = openNewProject().get()
        activity.addShapeLayer()
        // The playhead is set through currentTime, not seekTo.
        activity.currentTime = 1000
        pickSceneMenuEntry(activity)
        assertEquals(1000, activity.sceneHolder.scene.thumbnailTime)
        // The same single entry resets on its second pick, leaving thumbnailTime at -1.
        pickSceneMenuEntry(activity)
        assertEquals(-1, activity.sceneHolder.scene.thumbnailTime)
    }

    @Test
    fun aCancelledPanelCollapseIsReportedOnceAsCancelled() {
        val reports = mutableListOf<Boolean>()
        // cancel() on a started ValueAnimator fires both onAnimationCancel and onAnimationEnd to
        // listeners, so the single true entry means addFinishCallback reports once, as cancelled.
        ValueAnimator.ofInt(100, 0).apply { duration = 200L; addFinishCallback { reports += it }; start(); cancel() }
        assertEquals(listOf(true), reports)
    }
}
