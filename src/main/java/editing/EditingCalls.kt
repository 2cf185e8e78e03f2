package editing

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import app.motion.time.currentFrameEndTime
import app.motion.time.currentFrameStartTime
import com.prinovo.app.motion.activities.EditActivity
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import history.EditHistory

/** Replaces the selected element of [fragment]'s editor with [update] of it. */
fun updateSceneElement(fragment: Fragment, update: (Scene, SceneElement) -> SceneElement) =
    SceneHelpers.updateSceneElement(fragment, update)

/** Starts a batch of edits in [history] that undo as one. */
fun startEditBatch(history: EditHistory): UndoHistory.Observer = history.beginBatch()

/** The start of the frame at the editor's playhead, in milliseconds. */
val EditActivity.frameStart: Int get() = currentFrameStartTime

/** The last millisecond of the frame at the editor's playhead. */
fun EditActivity.getFrameEndTime(): Int = currentFrameEndTime
