package app.editor.params

import androidx.fragment.app.Fragment
import app.undo.UndoHistory
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.elementById

/**
 * What the editor's setting panels read from and write to the editor that shows them: the scene
 * holder, the selected element, the playhead time, and the change of the selected element.
 */
object KeyframeHelper {

    private fun editor(fragment: Fragment): EditActivity? = fragment.activity as? EditActivity

    @JvmStatic
    fun getFragmentSceneHolder(fragment: Fragment): SceneHolder? = editor(fragment)?.sceneHolder

    @JvmStatic
    fun sceneOf(fragment: Fragment): Scene? = getFragmentSceneHolder(fragment)?.scene

    /** The playhead's position, in milliseconds. */
    @JvmStatic
    fun getFragmentCurrentTime(fragment: Fragment): Int = editor(fragment)?.currentTime ?: 0

    /** The frame under the playhead. */
    @JvmStatic
    fun getFragmentCurrentFrame(fragment: Fragment): Int {
        val fps = sceneOf(fragment)?.framesPerHundredSeconds ?: return 0
        return (getFragmentCurrentTime(fragment).toLong() * fps / 100000).toInt()
    }

    /** The selected element, when exactly one is selected. */
    @JvmStatic
    fun getFragmentSelectedElement(fragment: Fragment): SceneElement? {
        val holder = getFragmentSceneHolder(fragment) ?: return null
        return holder.selection.selectedElement?.let { holder.scene.elementById(it) }
    }

    /** The playhead's position within the selected element's life, from 0 to 1. */
    @JvmStatic
    fun getElementFractionalTime(fragment: Fragment): Float =
        getFragmentSelectedElement(fragment)?.fractionalTime(getFragmentCurrentTime(fragment)) ?: 0f

    /** The undo observer of the editor's open edit; the editor keeps no undo history yet. */
    @JvmStatic
    fun getFragmentPicker(fragment: Fragment): UndoHistory.Observer = UndoHistory.NoOpObserver

    /** Replaces the selected element with what [update] makes of it. */
    @JvmStatic
    fun updateSceneElement(fragment: Fragment, update: (Scene, SceneElement) -> SceneElement) {
        val holder = getFragmentSceneHolder(fragment) ?: return
        val element = getFragmentSelectedElement(fragment) ?: return
        holder.update(update(holder.scene, element))
    }

    /** [keyframes] with [existing] replaced by [replacement]. */
    @JvmStatic
    fun <T> replaceKeyframe(keyframes: List<Keyframe<T>>, existing: Keyframe<T>, replacement: Keyframe<T>): List<Keyframe<T>> =
        keyframes.map { if (it === existing) replacement else it }
}
