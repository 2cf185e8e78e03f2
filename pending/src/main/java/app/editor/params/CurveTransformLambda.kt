package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$6$ParseException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import optics.ComposedProperty
import app.editor.params.Property

import kotlin.jvm.internal.Lambda

internal class CurveTransformLambda(
    private val lensA: Property<SceneElement, KeyableCBKnot>,
    private val lensB: Property<SceneElement, KeyableCBKnot>
) : Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {
    fun clearCurves(scene: Scene, element: SceneElement): SceneElement {
        // Clear the out-curve of the knot reached by lensA, then the in-curve of the knot reached by lensB.
        val cleared = ComposedProperty(SceneElement::class, CurveOutLens.returnType, lensA, CurveOutLens)
            .set(element, OptionalKeyableVector2D.NONE) as SceneElement
        return ComposedProperty(SceneElement::class, CurveInLens.returnType, lensB, CurveInLens)
            .set(cleared, OptionalKeyableVector2D.NONE) as SceneElement
    }

    override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
        clearCurves(scene, element)
    } catch (e: `EditPointsFragment$deleteCtrlPoint$6$ParseException`) { null }
}
