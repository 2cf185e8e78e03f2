package editor

import android.content.Intent
import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder

/**
 * What an editor panel asks of the editor that holds it: the selected layer, the playhead, the
 * scene and its undo batches, each read through [SceneHelpers] from the panel's activity.
 */
object EditorFragments {
    fun selectedElement(fragment: Fragment): SceneElement? = SceneHelpers.getFragmentSelectedElement(fragment)

    fun currentTime(fragment: Fragment): Int = SceneHelpers.getFragmentCurrentTime(fragment)

    fun sceneHolder(fragment: Fragment): SceneHolder? = SceneHelpers.getFragmentSceneHolder(fragment)

    /** Starts an undo batch that ends with its [UndoHistory.Observer.onStateChanged]. */
    fun startUndoBatch(fragment: Fragment): UndoHistory.Observer = SceneHelpers.beginUndoBatch(fragment)

    /** Replaces the selected layer with [update]'s copy of it. */
    fun updateSelectedElement(fragment: Fragment, update: (SceneElement) -> SceneElement) =
        SceneHelpers.updateSceneElement(fragment) { _, element -> update(element) }

    /** Applies the colour picker's result to the selected layer; [keyable] colours are set at the playhead. */
    fun handleColorPickerResult(fragment: Fragment, resultCode: Int, data: Intent?, keyable: Boolean) =
        SceneHelpers.finishWithResult(fragment, resultCode, data, keyable)
}
