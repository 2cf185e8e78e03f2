/*
 * Removes two curve handles from a scene element. The knot reached by lensA gets its out-curve set
 * to OptionalKeyableVector2D.NONE, and the knot reached by lensB gets its in-curve set the same
 * way. Each step joins the given lens to a single-property reference in a PropertyPath and calls
 * set.
 */
package app.editor.params

import kotlin.reflect.KProperty1

import com.prinovo.app.motion.scene.Vector2D

import com.prinovo.app.motion.scene.Keyable

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$6$ParseException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import app.lens.Lens
import app.lens.PropertyPath

import kotlin.jvm.internal.Lambda

internal class CurveTransformLambda(
    private val lensA: Lens<SceneElement, KeyableCBKnot>,
    private val lensB: Lens<SceneElement, KeyableCBKnot>
) : Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {
    /**
     * The second path is applied to the result of the first, so both changes survive. If lensA and
     * lensB reach the same knot, that knot ends up with both curves set to NONE.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearCurves(scene: Scene, element: SceneElement): SceneElement {
        // Clear the out-curve of the knot reached by lensA, then the in-curve of the knot reached by lensB.
        val cleared = PropertyPath(SceneElement::class, CurveOutLens.returnType, lensA, CurveOutLens as KProperty1<KeyableCBKnot, OptionalKeyableVector2D>)
            .set(element, OptionalKeyableVector2D.NONE) as SceneElement
        return PropertyPath(SceneElement::class, CurveInLens.returnType, lensB, CurveInLens as KProperty1<KeyableCBKnot, OptionalKeyableVector2D>)
            .set(cleared, OptionalKeyableVector2D.NONE) as SceneElement
    }

    /**
     * Returns null only when the caught exception type is thrown; any other failure propagates to
     * the caller.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
        clearCurves(scene, element)
    } catch (e: `EditPointsFragment$deleteCtrlPoint$6$ParseException`) { null }
}
