package com.prinovo.app.motion.activities

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.util2.projectsDir
import codec.StringCodec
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

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the editor on a new project, its title in the extras as the new-project screen writes it. */
    private fun openNewProject() = Robolectric.buildActivity(
        EditActivity::class.java,
        Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip")),
    ).setup()

    /** Picks an entry of the add button's menu. */
    private fun addLayer(activity: EditActivity, entry: Int) {
        activity.binding.actionOverflow.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(entry))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun newProjectIntentOpensTheEditorOnItsScene() {
        // Written as the new-project screen writes it.
        val intent = Intent(app, EditActivity::class.java)
            .putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))
        val activity = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()

        assertTrue(activity.generatedComponent() is SelectionAdapter)
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Trip", activity.sceneHolder.rootScene.title)
        assertEquals("Trip", activity.binding.actionTitle.text.toString())

        activity.binding.actionBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedProjectOpensWithItsSceneOnThePreview() {
        val id = UUID.randomUUID()
        val saved = openNewProject().get().run { addShapeLayer(); sceneHolder.rootScene.copy(title = "Saved scene") }
        app.projectsDir().resolve(id.toString()).writeText(serializeScene(saved))

        val activity = Robolectric.buildActivity(EditActivity::class.java, EditActivity.intentFor(app, id.toString())).setup().get()

        assertEquals(id.toString(), activity.sceneId)
        assertEquals("Saved scene", activity.binding.actionTitle.text.toString())
        assertEquals(listOf(SceneElementType.Shape), activity.sceneHolder.rootScene.elements.map { it.type })
        assertNotNull(activity.previewView.drawable)
    }

    @Test
    fun addedLayersAreSelectedAndUndoRedoTakesThemBackAndForth() {
        val activity = openNewProject().get()
        addLayer(activity, 0)
        addLayer(activity, 1)
        val scene = activity.sceneHolder.rootScene
        assertEquals(listOf(SceneElementType.Shape, SceneElementType.Text), scene.elements.map { it.type })
        assertEquals(setOf(scene.elements[1].id), activity.selection.selectedElements)

        activity.binding.actionUndo.performClick()
        assertEquals(listOf(SceneElementType.Shape), activity.sceneHolder.rootScene.elements.map { it.type })
        activity.binding.actionUndo.performClick()
        assertTrue(activity.sceneHolder.rootScene.elements.isEmpty())
        assertFalse(activity.binding.actionUndo.isEnabled)
        activity.binding.actionRedo.performClick()
        activity.binding.actionRedo.performClick()
        assertEquals(scene.elements.map { it.id to it.type }, activity.sceneHolder.rootScene.elements.map { it.id to it.type })
    }

    @Test
    fun draggingOnThePreviewMovesTheSelectedLayerInOneUndoStep() {
        val activity = openNewProject().get()
        val before = activity.addShapeLayer().transform.location.valueAtTime(0f)
        val preview = activity.binding.canvasHost
        touch(preview, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(preview, MotionEvent.ACTION_MOVE, 20f, 15f)
        touch(preview, MotionEvent.ACTION_MOVE, 40f, 30f)
        touch(preview, MotionEvent.ACTION_UP, 40f, 30f)

        val moved = activity.sceneHolder.rootScene.elements.single().transform.location.valueAtTime(0f)
        assertTrue("$before -> $moved", moved.x > before.x && moved.y > before.y)
        activity.undo()
        assertEquals(before, activity.sceneHolder.rootScene.elements.single().transform.location.valueAtTime(0f))
    }

    @Test
    fun playButtonPlaysAndPauses() {
        val activity = openNewProject().get()
        activity.binding.recordContainer.performClick()
        assertTrue(activity.isPlaying)
        activity.binding.recordContainer.performClick()
        assertFalse(activity.isPlaying)
    }

    @Test
    fun leavingTheEditorSavesTheProjectAndTheProjectListShowsIt() {
        val editor = openNewProject()
        val activity = editor.get()
        // The title opens the rename dialog.
        activity.binding.actionTitle.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.setText("Renamed")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Renamed", activity.binding.actionTitle.text.toString())
        activity.addShapeLayer()
        editor.pause().stop()

        val file = app.projectsDir().resolve(activity.sceneId!!)
        assertEquals(1, unserializeScene(file.readText()).elements.size)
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
}
