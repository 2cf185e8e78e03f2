/*
 * Runs as a function over a single knot, so it can be mapped over a spline's knots. Each keyed
 * part gets the editor's fragment time, converted by the element to fractional time. The knot is
 * copied, not modified.
 */
package app.editor.params

import app.motion.time.getFragmentCurrentTime
import com.prinovo.app.motion.scene.ControlHandle
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.fractionalTime

// Adds a keyframe at the editor's current time to the parts of the knot picked by the selected handle.
internal class KeyframeKnotMapper(val selection: SceneSelection, val scene: Scene, val element: SceneElement,
                                  val editor: KeyframeEditor) : (KeyableCBKnot) -> KeyableCBKnot {
    override fun invoke(knot: KeyableCBKnot): KeyableCBKnot {
        return when (selection.selectedHandle) {
            // MAIN keys only the position p. The cast fails if copyAddingNewKeyframe returns
            // anything other than a KeyableVector2D.
            ControlHandle.MAIN -> knot.copy(
                    p = knot.p.copyAddingNewKeyframe(
                            scene, element, element.fractionalTime(editor.getFragmentCurrentTime())
                    ) as KeyableVector2D
            )
            // Either tangent handle keys both tangents. Each tangent is keyed only if it is a
            // KeyableVector2D; one of any other type is left as it was.
            ControlHandle.IN, ControlHandle.OUT -> {
                val origCurveIn = knot.curveIn
                val newKnot = if (origCurveIn is KeyableVector2D) knot.copy(curveIn = origCurveIn.copyAddingNewKeyframe(scene, element,
                        element.fractionalTime(editor.getFragmentCurrentTime())) as KeyableVector2D) else knot
                // curveOut is read from newKnot, not knot, so the curveIn keyframe added above
                // survives in the returned copy.
                val origCurveOut = newKnot.curveOut
                if (origCurveOut is KeyableVector2D) newKnot.copy(curveOut = origCurveOut.copyAddingNewKeyframe(scene, element,
                        element.fractionalTime(editor.getFragmentCurrentTime())) as KeyableVector2D) else newKnot
            }
            // CURVE_OUT returns the knot unchanged and adds no keyframe.
            ControlHandle.CURVE_OUT -> knot
        }
    }
}
