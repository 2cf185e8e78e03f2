package editing

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import history.EditHistory

/** Replaces the selected element of [fragment]'s editor with [update] of it. */
fun updateSceneElement(fragment: Fragment, update: (Scene, SceneElement) -> SceneElement) =
    SceneHelpers.updateSceneElement(fragment, update)

/** Starts a batch of edits in [history] that undo as one. */
fun startEditBatch(history: EditHistory): UndoHistory.Observer = history.beginBatch()
