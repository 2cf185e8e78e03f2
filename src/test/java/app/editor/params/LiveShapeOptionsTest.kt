/*
 * Drives the live shape options panel through the editor under Robolectric. A star shape with one
 * ratio-locked handle is registered, and a shape layer referring to it is selected. The panel is
 * then opened from the layer bar. Clicks on its two image buttons are checked against the
 * persisted settings they flip. The layer is then swapped for one without a live shape, and the
 * panel's release is expected to disable both buttons. The test writes to the global
 * loadedLiveShapes map and to PersistSettings and leaves both changed.
 */
package app.editor.params

import android.content.Intent
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.liveshape.LiveShape
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.liveshape.ShapeHandle
import com.prinovo.app.motion.scene.liveshape.ShapeHandleType
import com.prinovo.app.motion.scene.liveshape.loadedLiveShapes
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveShapeOptionsTest {

    /** The live shape's options, opened from the editor's layer bar: the handle buttons follow the shape and set the handles' settings. */
    @Test
    fun handleOptionsFollowTheShapeAndToggleTheSettings() {
        // Registering under the key "star" is what lets LiveShapeRef("star") below resolve; the
        // handle takes whichever type comes first, since the test checks the lock setting and not
        // the type.
        loadedLiveShapes["star"] = LiveShape("star", handles = listOf(ShapeHandle("radius", ShapeHandleType.values().first(), lockRatio = true)))
        // setup() takes the activity through create, start and resume, so its binding and scene
        // holder exist before the scene is replaced.
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        // The selection names the same id 3 as the layer, so the layer bar acts on it.
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 3L, liveShape = LiveShapeRef("star")))),
            SceneSelection(selectedElements = setOf(3L)))
        // The layer bar's eighth button opens the options on the selected live shape layer.
        activity.binding.propertyGrid.octonaryButton.performClick()
        // Runs the transaction the click queued; single() then fails unless exactly one fragment
        // is attached.
        activity.supportFragmentManager.executePendingTransactions()
        val options = activity.supportFragmentManager.fragments.single() as LiveShapeOptionsFragment
        // By the settings each click is checked against below, right_button is the aspect lock and
        // center_button the size-from-centre toggle.
        val lock = options.requireView().findViewById<ImageButton>(R.id.right_button)!!
        val fromCentre = options.requireView().findViewById<ImageButton>(R.id.center_button)!!
        assertTrue(lock.isEnabled)

        // The setting persists across runs, so the check is a flip from whatever value it held and
        // not a fixed value.
        val before = PersistSettings.liveShapeLockAspect
        lock.performClick()
        assertEquals(!before, PersistSettings.liveShapeLockAspect)
        // The button's activated state is expected to mirror the new setting.
        assertEquals(!before, lock.isActivated)
        val centreBefore = PersistSettings.liveShapeSizeFromCenter
        fromCentre.performClick()
        assertEquals(!centreBefore, PersistSettings.liveShapeSizeFromCenter)

        // A layer whose shape has no ratio-locked handle: both buttons are disabled once the panel refreshes.
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 3L))), SceneSelection(selectedElements = setOf(3L)))
        // Called directly after the scene change; the replacement layer carries no liveShape
        // reference, so both buttons are expected off afterwards.
        options.release()
        assertFalse(lock.isEnabled)
        assertFalse(fromCentre.isEnabled)
    }
}
