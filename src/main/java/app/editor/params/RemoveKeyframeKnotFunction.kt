/*
 * Maps a knot to a copy without the keyframe that sits on the editor's current frame, and never
 * changes the input knot. The selected handle decides which keyed vector is edited: the main
 * position, or both curve vectors for the in and out handles. Matching turns each keyframe's time,
 * a fraction of the element's span, into a frame, scales it and compares it with the current
 * frame.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$1$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.copyRemovingKeyframe

/** Removes the keyframe at the current frame from the part of a knot that the selected handle refers to. */
class RemoveKeyframeKnotFunction constructor(
    private val selection: SceneSelection,
    private val element: SceneElement,
    private val scene: Scene,
    private val editor: KeyframeEditor)
    : (KeyableCBKnot) -> KeyableCBKnot? {
    /**
     * Returns null instead of throwing when removal raises the caught exception type, so callers
     * must handle a null knot.
     */
    override fun invoke(knot: KeyableCBKnot): KeyableCBKnot? {
        try {
            return removeKeyframeFromKnot(knot)
        } catch (e: `EditPointsFragment$onAddRemoveKeyframeClick$1$ArrayOutOfBoundsException`){
            return null
        }
    }

    private fun removeKeyframeFromKnot(knot: KeyableCBKnot) : KeyableCBKnot {
        return when (selection.selectedHandle) {

            ControlHandle.MAIN -> {
                if (knot.p.keyed) {
                    val keyframe = findMatchingKeyframe(knot.p.keyframes)
                    if (keyframe != null) {
                        val newP = knot.p.copyRemovingKeyframe(scene, element, keyframe.time)
                        knot.copy(p = newP as KeyableVector2D)
                    } else knot

                } else knot
            }
            // Either tangent handle removes the matching keyframe from both curveIn and curveOut,
            // each only if that side is a keyed KeyableVector2D.
            ControlHandle.IN,
            ControlHandle.OUT -> {
                var newKnot = knot

                if (knot.curveIn is KeyableVector2D && knot.curveIn.keyed) {
                    val keyframe = findMatchingKeyframe(knot.curveIn.keyframes)
                    if (keyframe != null) {
                        val newV = knot.curveIn.copyRemovingKeyframe(scene, element, keyframe.time)
                        newKnot = knot.copy(curveIn = newV as KeyableVector2D)
                    }
                }

                if (knot.curveOut is KeyableVector2D && knot.curveOut.keyed) {
                    val keyframe = findMatchingKeyframe(knot.curveOut.keyframes)
                    if (keyframe != null) {
                        val newV = knot.curveOut.copyRemovingKeyframe(scene, element, keyframe.time)
                        // Copies newKnot rather than knot so a curveIn removal made above is kept.
                        newKnot = newKnot.copy(curveOut = newV as KeyableVector2D)
                    }
                }
                newKnot
            }
            ControlHandle.CURVE_OUT -> knot
        }
    }

    private fun findMatchingKeyframe(keyframes: Iterable<Keyframe<*>>) : Keyframe<*>? {
        // find returns only the first match, so at most one keyframe is removed per vector.
        return keyframes.find {
            // With startTime 100, endTime 300 and time 0.5, frame is 100 + 0.5 * 200 = 200,
            // truncated by toInt.
            val frame = (element.startTime.toDouble() + it.time * (element.endTime - element.startTime)).toInt()
            // Multiplying as Long avoids Int overflow; with framesPerHundredSeconds 3000, frame
            // 200 becomes 200 * 3000 / 100000 = 6 after integer division.
            val scaledFrame = (frame.toLong() * scene.framesPerHundredSeconds / 100_000).toInt()
            scaledFrame == SceneHelpers.getFragmentCurrentFrame(editor)

        }
    }
}
