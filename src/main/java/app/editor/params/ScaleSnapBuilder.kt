package app.editor.params

import app.guide.AnchorMode
import app.guide.GuideSpec
import app.guide.KeyframeType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.fractionalTime
import kotlin.math.abs

/**
 * The snapping guides of a resize on the move panel's size spinners: where the resized layer's
 * edges line up with another layer's edges at the playhead. [startChange] keeps which size the
 * spinner changes until [reset].
 */
class ScaleSnapBuilder {
    enum class ChangeKind { SCALE, UNIFORM, X, Y }

    /** The guides of one matched edge pair. */
    data class Change(val guides: List<GuideSpec>)

    private var kind: ChangeKind? = null

    fun startChange(kind: ChangeKind, scene: Scene, element: SceneElement, time: Int, frame: Int) {
        this.kind = kind
    }

    fun reset() {
        kind = null
    }

    /** The edges of [element] at [time] that lie within half a unit of another visible layer's edges. */
    fun buildChanges(kind: ChangeKind, scene: Scene, element: SceneElement, time: Float, frame: Int): List<Change> {
        val sceneTime = element.sceneTime(time).toInt()
        val mine = element.boundsAtTime(scene, time, frame, scene.framesPerHundredSeconds)
        val axes = when (this.kind ?: kind) {
            ChangeKind.X -> listOf(KeyframeType.X)
            ChangeKind.Y -> listOf(KeyframeType.Y)
            else -> listOf(KeyframeType.X, KeyframeType.Y)
        }
        val changes = ArrayList<Change>()
        for (other in scene.elements) {
            if (other.id == element.id || other.hidden || !other.type.hasTransform || sceneTime < other.startTime || sceneTime > other.endTime) continue
            val theirs = other.boundsAtTime(scene, other.fractionalTime(sceneTime), frame, scene.framesPerHundredSeconds)
            for (axis in axes) {
                val (a, b) = if (axis == KeyframeType.X) listOf(mine.left, mine.right) to listOf(theirs.left, theirs.right)
                             else listOf(mine.top, mine.bottom) to listOf(theirs.top, theirs.bottom)
                val guides = a.flatMap { edge -> b.filter { abs(it - edge) < 0.5f }.map { GuideSpec(axis, it - edge, it, AnchorMode.NORMAL) } }
                if (guides.isNotEmpty()) changes.add(Change(guides))
            }
        }
        return changes
    }
}
