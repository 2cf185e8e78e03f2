/*
 * Shifts a knot's in handle by a trackpad offset at one time and, when the editor links handles,
 * re-aims the out handle against it. The knot is read and written back through the same lens, and
 * a TrackpadMotionException makes the result null.
 */
package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.activities.edit.fragments.TrackpadMotionException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.optionalValueAtTime
import com.prinovo.app.motion.scene.valueAtTime

internal class TrackpadMotionLambda(private val lens: Lens<SceneElement, KeyableCBKnot>,
                           private val time: Float,
                           private val editor: KeyframeEditor,
                           private val offset: Vector2D) : (Scene, SceneElement) -> SceneElement?
{
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
        try { moveKnot(scene, element) }
        catch(e: TrackpadMotionException) { null }

    private fun moveKnot(scene: Scene, element: SceneElement): SceneElement
    {
        val knot = lens.get(element)
        var newKnot = knot.copy(
            curveIn = knot.curveIn.copyWithComputedOptionalValueForTime(
                scene, element, time, AddOffsetLambda(offset))
        )
        val po = newKnot.p.valueAtTime(time)
        // Values are read from newKnot, after the in-handle shift, so a linked out handle is aimed
        // against the moved in handle.
        val ci = newKnot.curveOut.optionalValueAtTime(time)
        val curveOutPolar = if (ci is Vector2D) ci else null
        val co = newKnot.curveIn.optionalValueAtTime(time)
        val curveInPolar = if (co is Vector2D) co else null
        // Both handles need a Vector2D value at time; otherwise only the in-handle shift is kept.
        if (curveInPolar != null && curveOutPolar != null) {
            // Linked handles: point the out handle opposite the moved in handle
            if (KeyframeEditor.isLinked(editor)) {
                // The in handle's length is used if usesCurveOut, else the out handle keeps its
                // own; e.g. in (3,4), out (-1,0), not usesCurveOut: length 1, out becomes
                // (-0.6,-0.8).
                val length = if (KeyframeEditor.usesCurveOut(editor)) {
                    curveInPolar.length
                } else {
                    curveOutPolar.length
                }
                newKnot = newKnot.copy(
                    curveOut = newKnot.curveOut.copyWithComputedOptionalValueForTime(
                        scene, element, time,
                        ScaleHandleLambda(curveInPolar, length))
                )
            }
        }
        return lens.set(element, newKnot)
    }
}
