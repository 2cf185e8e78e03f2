package com.prinovo.app.motion.activities

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.editor.params.ProjectSettings
import app.export6.ExportMenuEntry.ExportItemType
import app.export6.ExportOptionsFragment
import app.timeline2.TimelineClipViewHolder
import app.ui.Finger
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.activities.main.NewProjectFragment
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneElementType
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

/** The editor and what it opens, each reached from the start and used by finger (issue 39). */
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

    /** The clip of the timeline's shown layer. */
    private fun clip(editor: EditActivity) = editor.binding.propertyRecycler.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TimelineClipViewHolder>().single().itemView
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
        Finger.tapAt(root, list.exactCenterX(), list.bottom - 8 * dp)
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
}
