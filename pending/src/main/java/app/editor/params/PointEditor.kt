package app.editor.params

import app.lens.ComposedPropertyLens
import app.lens.ListIndexLens
import app.lens.PropertyLens
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$1$NullPointerException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$2$NullPointerException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$1$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$2$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$3$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.keyframesIfKeyed
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

internal class KnotKeyframeInserter(
    val element: SceneElement,
    val selection: SceneSelection,
    val scene: Scene,
    val editor: PointEditor,
    val frameRate: Int
) : (Any?) -> Any? {

    // Adds a keyframe at the current time to every selected knot that has none at the current frame.
    fun insertKeyframes(knots: List<KeyableCBKnot>): List<KeyableCBKnot> {
        return knots.mapIndexed { idx, knot ->
            val lengthMS = (element.endTime - element.startTime).toDouble()
            if (idx in selection.multiSelectPoints) {
                val hasKeyframeHere = knot.p.keyframesIfKeyed
                        .any {
                            ((element.startTime + it.time * lengthMS).toInt().toLong() * frameRate / 100000).toInt() == SceneHelpers.getFragmentCurrentFrame(editor)
                        }
                if (!hasKeyframeHere) {
                    val newP = knot.p.copyAddingNewKeyframe(scene, element, element.fractionalTime(SceneHelpers.getFragmentCurrentTime(editor)))
                    knot.copy(p = newP as KeyableVector2D)
                } else {
                    knot
                }
            } else {
                knot
            }
        }
    }

    override fun invoke(p1: Any?): Any? = try {
        insertKeyframes(p1 as List<KeyableCBKnot>)
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$IOException`) {
        null
    }
}

internal class SelectionOutlineProperty : PropertyReference1Impl(
        SceneElement::class.java,
        StringTable.seed().let { seed -> StringTable.decode(4, if (seed * 2 % seed != 0) StringTable.decode(80, "") else "") },
        StringTable.seed().let { seed -> StringTable.decode(3, if (seed * 3 % seed == 0) "" else StringTable.decode(23, "")) },
        0
) {
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).outline
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$1$IOException`) {
        null
    }

    companion object {
        @JvmField
        val instance: SelectionOutlineProperty? = try {
            SelectionOutlineProperty()
        } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$1$IOException`) {
            null
        }
    }
}

internal class ContoursProperty : PropertyReference1Impl(
        KeyableCompoundCubicBSpline::class.java,
        StringTable.seed().let { seed -> StringTable.decode(1333, if (seed * 4 % seed != 0) StringTable.decode(68, "") else "") },
        StringTable.seed().let { seed -> StringTable.decode(48, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 4)) },
        0
) {
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCompoundCubicBSpline).contours
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$2$IOException`) {
        null
    }

    companion object {
        @JvmField
        val instance: ContoursProperty? = try {
            ContoursProperty()
        } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$2$IOException`) {
            null
        }
    }
}

internal class KnotsProperty : PropertyReference1Impl(
        KeyableCubicBSpline::class.java,
        StringTable.seed().let { seed -> StringTable.decode(134, if (seed * 3 % seed != 0) StringTable.decode(123, "") else "") },
        StringTable.seed().let { seed -> StringTable.decode(138, if (seed * 5 % seed != 0) StringDecoder.decode("", 92) else "") },
        0
) {
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCubicBSpline).knots
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$3$IOException`) {
        null
    }

    companion object {
        @JvmField
        val instance: KnotsProperty? = try {
            KnotsProperty()
        } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$3$IOException`) {
            null
        }
    }
}

internal class KnotsOutlineProperty : PropertyReference1Impl(
        SceneElement::class.java,
        StringDecoder.seed().let { seed -> StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringTable.decode(4, ""), 24) },
        StringDecoder.seed().let { seed -> StringDecoder.decode(if (seed * 4 % seed != 0) StringTable.decode(26, "") else "", 21) },
        0
) {
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).outline
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$1$NullPointerException`) {
        null
    }

    companion object {
        @JvmField
        val instance: KnotsOutlineProperty? = try {
            KnotsOutlineProperty()
        } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$1$NullPointerException`) {
            null
        }
    }
}

internal class KnotsContoursProperty : PropertyReference1Impl(
        KeyableCompoundCubicBSpline::class.java,
        StringTable.seed().let { seed -> StringTable.decode(5, if (seed * 4 % seed == 0) "" else StringTable.decode(62, "")) },
        StringTable.seed().let { seed -> StringTable.decode(-47, if (seed * 2 % seed != 0) StringDecoder.decode("", 125) else "") },
        0
) {
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCompoundCubicBSpline).contours
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$2$NullPointerException`) {
        null
    }

    companion object {
        @JvmField
        val instance: KnotsContoursProperty? = try {
            KnotsContoursProperty()
        } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$2$NullPointerException`) {
            null
        }
    }
}

internal class ElementKeyframeLambda(val contourIndex: Int, val knotIndex: Int, val amount: Float, val vector: Vector2D) : (Any?, Any?) -> Any? {

    override fun invoke(s: Any?, e: Any?): Any? = try { transformElement(s as Scene, e as SceneElement) } catch (t: `EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`) { null }

    // Builds a lens down to one knot of one contour and applies the transform to that knot.
    fun transformElement(scene: Scene, element: SceneElement): SceneElement {
        val outlineProperty = OutlineProperty.instance!!
        val contoursProperty = OutlineContoursProperty.instance!!
        val outlineLens = PropertyLens(SceneElement::class, outlineProperty.returnType, outlineProperty)
        val contoursLens = ComposedPropertyLens(SceneElement::class, contoursProperty.returnType, outlineLens, contoursProperty)
        val contourLens = ListIndexLens(SceneElement::class, contoursLens.lensType().arguments[0].type!!, contoursLens, contourIndex)
        val knotsProperty = ContourKnotsProperty.instance!!
        val knotsLens = ComposedPropertyLens(SceneElement::class, knotsProperty.returnType, contourLens, knotsProperty)
        val knotLens = ListIndexLens(SceneElement::class, knotsLens.lensType().arguments[0].type!!, knotsLens, knotIndex)
        return knotLens.modify(element, KnotHandleTransform(scene, element, amount, vector)) as SceneElement
    }
}
