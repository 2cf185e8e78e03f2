/*
 * Acts as a function over a knot list and returns a new list. In it, each selected knot with a
 * keyed position loses the keyframe that falls on the editor's current frame. All other knots pass
 * through unchanged.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.copyRemovingKeyframe

/**
 * Removes the keyframe (if any) that sits on the current frame for each selected knot.
 */
internal class RemoveSelectedKeyframes(
    private val selection: SceneSelection,
    private val element: SceneElement,
    private val scene: Scene,
    private val editor: KeyframeEditor
) : (List<KeyableCBKnot>) -> List<KeyableCBKnot> {

    /**
     * Selection is matched by list index, so knots must keep the order the selection indices
     * assume.
     */
    override fun invoke(knots: List<KeyableCBKnot>): List<KeyableCBKnot> {
        return knots.mapIndexed { idx, knot ->
            if (idx in selection.multiSelectPoints && knot.p.keyed) {
                // Only the first keyframe landing on the current frame is removed.
                val target = knot.p.keyframes.firstOrNull { kf ->
                    // Keyframe time is relative to the element's span; the sum is truncated as a whole
                    val timeMs = (element.startTime.toDouble() + ((element.endTime - element.startTime) * kf.time).toDouble()).toInt()
                    // The multiplication is done in Long to avoid Int overflow, e.g. 2000 ms at
                    // 3000 gives 2000*3000/100000 = 60.
                    val kfFrame = (timeMs.toLong() * scene.framesPerHundredSeconds.toLong() / 100000L).toInt()
                    kfFrame == SceneHelpers.getFragmentCurrentFrame(editor)
                }
                if (target != null) {
                    // Removal is keyed by the matched keyframe's own relative time.
                    val updated = knot.p.copyRemovingKeyframe(scene, element, target.time) as KeyableVector2D
                    knot.copy(p = updated)
                } else knot
            } else knot
        }
    }
}
