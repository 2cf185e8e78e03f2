package app.editor.params

import app.editor.params.StringDecoderAlt
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$4$ParseException` as DeleteCtrlPointParseException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$easingTargetLens$2$IOException` as EasingTargetIOException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$getEditingKeyableProperties$2$Exception` as EditingKeyablePropertiesException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$1$ArrayOutOfBoundsException` as KeyframeClickArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.Vector2D
import java.util.SortedSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import app.lens.Lens
import app.lens.ListElementLens
import app.lens.PropertyLens
import app.lens.PropertyPath
import util.StringDecoder

internal class ResetCurveFunction(private val lens: Lens<SceneElement, KeyableCBKnot>) : Lambda<SceneElement?>(2),
        Function2<Scene, SceneElement, SceneElement?> {

    // Clears the incoming curve of the knot the lens points at
    fun resetCurve(scene: Scene, element: SceneElement): SceneElement {
        return PropertyPath(SceneElement::class, CurveInProperty.returnType, lens, CurveInProperty)
                .set(element, OptionalKeyableVector2D.NONE) as SceneElement
    }

    object CurveInProperty : PropertyReference1Impl(KeyableCBKnot::class.java, StringDecoder.decode("", -119), StringDecoder.decode("", 94), 0) {
        override fun get(receiver: Any?): Any? {
            return try { (receiver as KeyableCBKnot).curveIn } catch (e: DeleteCtrlPointParseException) { null }
        }
    }

    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try { resetCurve(scene, element) } catch (ex: DeleteCtrlPointParseException) { null }
    }

}

internal object KnotCurveInProperty : PropertyReference1Impl(KeyableCBKnot::class.java, StringDecoderAlt.xorChars(4, ""), StringDecoderAlt.xorChars(133, ""), 0) {
    override fun get(receiver: Any?): Any? {
        return try { (receiver as KeyableCBKnot).curveIn } catch (e: EasingTargetIOException) { null }
    }
}

internal object CurveInReference : PropertyReference1Impl(KeyableCBKnot::class.java, StringDecoder.decode("", 103), StringDecoder.decode("", 94), 0) {
    override fun get(receiver: Any?): Any? {
        return try { (receiver as KeyableCBKnot).curveIn } catch (e: EditingKeyablePropertiesException) { null }
    }
}

internal class SelectionLensFunction(
        private val selection: SceneSelection,
        private val index: Int,
        private val editor: PointEditor) : Lambda<SceneElement?>(2),
        Function2<Scene, SceneElement, SceneElement?> {

    // With a multi-selection the whole points list of the indexed item is edited, otherwise only the selected point
    fun applyToElement(scene: Scene, element: SceneElement): SceneElement {
        val result: SceneElement
        if (!selection.multiSelectPoints.isEmpty()) {
            val elementLens = PropertyLens(SceneElement::class, MultiSelectElementProperty.returnType, MultiSelectElementProperty)
            val listPath = PropertyPath(SceneElement::class, MultiSelectListProperty.returnType, elementLens, MultiSelectListProperty)
            val itemLens = ListElementLens(SceneElement::class, listPath.targetType().arguments[0].type!!, listPath, index)
            val pointsPath = PropertyPath(SceneElement::class, MultiSelectPointsProperty.returnType, itemLens, MultiSelectPointsProperty)
            result = pointsPath.modify(element, RemoveKeyframeKnotFunction(selection, element, scene, editor)) as SceneElement
        } else {
            val elementLens = PropertyLens(SceneElement::class, SelectedElementProperty.returnType, SelectedElementProperty)
            val listPath = PropertyPath(SceneElement::class, SelectedListProperty.returnType, elementLens, SelectedListProperty)
            val itemLens = ListElementLens(SceneElement::class, listPath.targetType().arguments[0].type!!, listPath, index)
            val pointsPath = PropertyPath(SceneElement::class, SelectedPointsProperty.returnType, itemLens, SelectedPointsProperty)
            val pointLens = ListElementLens(SceneElement::class, pointsPath.targetType().arguments[0].type!!, pointsPath, selection.selectedPoint)
            result = pointLens.modify(element, RemoveSelectedKeyframes(selection, element, scene, editor)) as SceneElement
        }
        return result
    }

    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try { applyToElement(p1, p2) } catch (ex: KeyframeClickArrayOutOfBoundsException) { null }
    }
}

internal class PointsDescriptionProvider(
        private val points: List<Vector2D>,
        private val point: Vector2D,
        private val set: SortedSet<Float>,
        private val set1: SortedSet<Float>,
        private val editor: PointEditor
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val builder = StringBuilder()
        builder.append(StringDecoderAlt.xorChars(95, ""))
        builder.append(points)
        builder.append(StringDecoderAlt.xorChars(915, ""))
        builder.append(point)
        builder.append(StringDecoderAlt.xorChars(68, ""))
        builder.append(set)
        builder.append(StringDecoderAlt.xorChars(5, ""))
        builder.append(set1)
        builder.append(StringDecoderAlt.xorChars(158, ""))
        builder.append(PointEditor.describeSelection(editor))
        builder.append(StringDecoderAlt.xorChars(61, ""))
        return builder.append(PointEditor.describeState(editor)).toString()
    }
}
