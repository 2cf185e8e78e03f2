/*
 * Builds edits to a scene element's keyframed outline as function objects that take a Scene and a
 * SceneElement and return a copied element without changing the input. InsertKnotLambda adds an
 * interpolated knot to one contour. MoveHandleLambda rewrites one knot's curve handles by passing
 * a HandleOffsetLambda to a lens. AddEmptyContourLambda appends a contour. Knot positions are
 * sampled at the element's fractional time for the editor's current time, so results depend on
 * that time, while singleton property-reference objects read SceneElement.outline or
 * KeyableCubicBSpline.knots.
 */
package app.editor.params

import app.lens.Lens
import app.util2.withInserted
import app.util2.withReplacedAt
import com.prinovo.app.motion.activities.edit.fragments.AddPointNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.KnotsLensException
import com.prinovo.app.motion.activities.edit.fragments.NextPointLensArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.OnViewCreatedParseException
import com.prinovo.app.motion.activities.edit.fragments.SelPointLensParseException
import com.prinovo.app.motion.activities.edit.fragments.PKnotException
import com.prinovo.app.motion.activities.edit.fragments.NextOutlineButtonClickArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.NextPointLens3Exception
import com.prinovo.app.motion.activities.edit.fragments.NextPointLens1Exception
import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.OptionalVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Ref
import util.StringDecoder
import text.TextDecoder
import app.motion.time.currentTime

// Property reference to SceneElement.outline
class OutlineLens3 private constructor() : PropertyReference1Impl(
        SceneElement::class.java,
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(55, if (seed * 2 % seed != 0) StringDecoder.decode("", 40) else "")
        },
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(-17, if (seed * 4 % seed == 0) "" else TextDecoder.decode(6, ""))
        },
        0) {
    // Casts the receiver, so an argument that is not a SceneElement throws ClassCastException;
    // only KnotsLensException is turned into a null result, and any other exception propagates.
    override fun get(o: Any?): Any? {
        return try {
            (o as SceneElement).outline
        } catch (e: KnotsLensException) {
            null
        }
    }

    companion object {
        /**
         * Shared instance; it is null only if construction throws KnotsLensException, so users of
         * INSTANCE have to allow for null.
         */
        @JvmField
        val INSTANCE: OutlineLens3? = try {
            OutlineLens3()
        } catch (e: KnotsLensException) {
            null
        }
    }
}

// Property reference to KeyableCubicBSpline.knots
class KnotsLens4 private constructor() : PropertyReference1Impl(
        KeyableCubicBSpline::class.java,
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 108), 200)
        },
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 4 % seed != 0) TextDecoder.decode(107, "") else "", 116)
        },
        0) {
    // Same pattern as the outline getter but reads one contour's knot list; a receiver of another
    // type fails the cast and is not caught.
    override fun get(o: Any?): Any? {
        return try {
            (o as KeyableCubicBSpline).knots
        } catch (e: NextPointLens3Exception) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: KnotsLens4? = try {
            KnotsLens4()
        } catch (e: NextPointLens3Exception) {
            null
        }
    }
}

// Inserts a new knot after knotIndex, interpolated between knot and nextKnot by ratio
class InsertKnotLambda(private val editor: KeyframeEditor, private val contourIndex: Int, private val knotIndex: Ref.IntRef, private val knot: KeyableCBKnot, private val ratio: Ref.FloatRef, private val nextKnot: KeyableCBKnot) : (Scene, SceneElement) -> SceneElement? {
    /**
     * Reads knotIndex and ratio through their Ref holders at call time, so values written to them
     * after construction are the ones used. The new knot is a linear blend of the two positions:
     * with ratio 0.25, knot at (0,0) and nextKnot at (8,4), it lands at (0,0)*0.75 + (8,4)*0.25 =
     * (2,1).
     */
    fun insertKnot(scene: Scene, element: SceneElement): SceneElement {
        // Both knots are sampled at this one time, so the blend uses their positions at the same
        // instant.
        val curTimeSec: Float = if (Integer.parseInt("0") != 0) 1.0f else fractionalTime(element, editor.currentTime)
        val oldOutline: KeyableCompoundCubicBSpline = element.outline
        val contours: List<KeyableCubicBSpline> = oldOutline.contours
        // contourIndex must be a valid index into contours, otherwise this list access throws.
        val oldContour = contours[contourIndex]
        // Inserting at knotIndex + 1 places the new knot directly after knot; only its position is
        // passed to CBKnot before keyable wraps it.
        val newContour: KeyableCubicBSpline = oldContour.copy(knots = oldContour.knots.withInserted(knotIndex.element + 1, keyable(CBKnot(p = ((valueAtTime(knot.p, curTimeSec)) * (1 - ratio.element)) + ((valueAtTime(nextKnot.p, curTimeSec)) * ratio.element)))))
        // Rebuilds outline and element by copy, replacing only the contour at contourIndex; all
        // other contours are carried over unchanged.
        return element.copy(outline = oldOutline.copy(contours = contours.withReplacedAt(contourIndex, newContour)!!))
    }

    /**
     * Returns null only when insertKnot throws AddPointNullPointerException.
     */
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try {
            insertKnot(p1, p2)
        } catch (e: AddPointNullPointerException) {
            null
        }
    }
}

// Sets the handles of targetKnot from 3/8 of the distance between knot and nextKnot
class MoveHandleLambda(val editor: KeyframeEditor,
                       val knot: KeyableCBKnot,
                       val nextKnot: KeyableCBKnot,
                       val targetKnot: KeyableCBKnot,
                       val lens: Lens<SceneElement, KeyableCBKnot>) : (
        Scene, SceneElement) -> SceneElement? {
    /**
     * Sets targetKnot's two handles symmetrically about it, along the direction from nextKnot to
     * knot.
     */
    fun moveHandle(scene: Scene, element: SceneElement): SceneElement? {
        val curTimeSec = if (Integer.parseInt("0") != 0) 1.0f else fractionalTime(element, editor.currentTime)
        // Example: knot at (8,0) and nextKnot at (0,0) give (8,0)*3/8 = (3,0).
        val handleOffset = ((valueAtTime(knot.p, curTimeSec) - valueAtTime(nextKnot.p, curTimeSec)) * 3f) / 8f
        // Passed as offset2 so HandleOffsetLambda subtracts the knot's own position, making the
        // handles relative to it: with targetKnot at (5,5) they become (-3,0) and (3,0).
        val targetPos = valueAtTime(targetKnot.p, curTimeSec)
        // The lens chooses which knot of the element is replaced; targetKnot only supplies the
        // position the handles are computed from.
        return lens.modify(element) { HandleOffsetLambda(targetKnot, curTimeSec, handleOffset, targetPos)(it)!! }
    }

    /**
     * Returns null only when moveHandle throws OnViewCreatedParseException.
     */
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try {
            moveHandle(p1, p2)
        } catch (e: OnViewCreatedParseException) {
            null
        }
    }

}

// Property reference to SceneElement.outline
class AddPointOutlineLens private constructor() : PropertyReference1Impl(
        SceneElement::class.java,
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(2501, if (seed * 2 % seed == 0) "" else TextDecoder.decode(117, ""))
        },
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(-7, if (seed * 2 % seed != 0) TextDecoder.decode(88, "") else "")
        },
        0) {
    // Reads the outline after a cast; only NextPointLens1Exception becomes null.
    override fun get(o: Any?): Any? {
        return try {
            (o as SceneElement).outline
        } catch (e: NextPointLens1Exception) {
            null
        }
    }

    companion object {
        /**
         * Null only if the private constructor throws NextPointLens1Exception.
         */
        @JvmField
        val INSTANCE: AddPointOutlineLens? = try {
            AddPointOutlineLens()
        } catch (e: NextPointLens1Exception) {
            null
        }
    }
}

// Property reference to SceneElement.outline
class ViewOutlineLens private constructor() : PropertyReference1Impl(
        SceneElement::class.java,
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(819, if (seed * 3 % seed == 0) "" else TextDecoder.decode(103, ""))
        },
        run {
            val seed = TextDecoder.seed()
            TextDecoder.decode(15, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 59))
        },
        0) {
    // Reads the outline after a cast; only NextPointLensArrayOutOfBoundsException becomes null.
    override fun get(o: Any?): Any? {
        return try {
            (o as SceneElement).outline
        } catch (e: NextPointLensArrayOutOfBoundsException) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ViewOutlineLens? = try {
            ViewOutlineLens()
        } catch (e: NextPointLensArrayOutOfBoundsException) {
            null
        }
    }
}


// Appends an empty open contour to the element's outline
class AddEmptyContourLambda private constructor() : (Scene, SceneElement) -> SceneElement? {
    /**
     * Existing contours stay as they are and the new one has no knots and goes last, so its index
     * equals the old contour count: an outline with 2 contours gains one at index 2.
     */
    fun addEmptyContour(scene: Scene, element: SceneElement): SceneElement {
        val newSpline = CubicBSpline(emptyList(), false)

        return element.copy(
                outline = element.outline.copy(
                        contours = element.outline.contours + keyable(newSpline)
                )
        )
    }

    /**
     * Returns null only when addEmptyContour throws
     * NextOutlineButtonClickArrayOutOfBoundsException.
     */
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try {
            addEmptyContour(p1, p2)
        } catch (e: NextOutlineButtonClickArrayOutOfBoundsException) {
            null
        }
    }

    companion object {
        /**
         * The constructor is private, so this shared instance is the only way to obtain the
         * operation; it is null if construction throws.
         */
        @JvmField
        val INSTANCE: AddEmptyContourLambda? = try {
            AddEmptyContourLambda()
        } catch (e: NextOutlineButtonClickArrayOutOfBoundsException) {
            null
        }
    }
}

/**
 * Computes handles as baseKnot's position at time, plus or minus offset, both shifted by minus
 * offset2.
 */
class HandleOffsetLambda(val baseKnot: KeyableCBKnot, val time: Float, val offset: Vector2D, val offset2: Vector2D) : (KeyableCBKnot) -> KeyableCBKnot? {
    /**
     * Copies the passed knot, so its position and other fields keep their values; baseKnot, not
     * the argument, supplies the position the handles are built around, and each handle is wrapped
     * by keyable.
     */
    fun offsetKnot(knot: KeyableCBKnot): KeyableCBKnot {
        return knot.copy(
                curveIn = keyable(((valueAtTime(baseKnot.p, time) - offset) - offset2) as OptionalVector2D),
                curveOut = keyable(((valueAtTime(baseKnot.p, time) + offset) - offset2) as OptionalVector2D)
        )
    }

    /**
     * Returns null only when offsetKnot throws OnViewCreatedParseException.
     */
    override fun invoke(p1: KeyableCBKnot): KeyableCBKnot? {
        return try {
            offsetKnot(p1)
        } catch (e: OnViewCreatedParseException) {
            null
        }
    }
}

// Property reference to SceneElement.outline
class SelectedPointOutlineLens private constructor() : PropertyReference1Impl(
        SceneElement::class.java,
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 3 % seed == 0) "" else TextDecoder.decode(18, ""), 1325)
        },
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 100), 5)
        },
        0) {
    // Reads the outline after a cast; only SelPointLensParseException becomes null.
    override fun get(o: Any?): Any? {
        return try {
            (o as SceneElement).outline
        } catch (e: SelPointLensParseException) {
            null
        }
    }

    companion object {
        /**
         * Null only if the private constructor throws SelPointLensParseException.
         */
        @JvmField
        val INSTANCE: SelectedPointOutlineLens? = try {
            SelectedPointOutlineLens()
        } catch (e: SelPointLensParseException) {
            null
        }
    }
}

// Property reference to SceneElement.outline
class TrackpadOutlineLens private constructor() : PropertyReference1Impl(
        SceneElement::class.java,
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 3 % seed == 0) "" else TextDecoder.decode(43, ""), 34)
        },
        run {
            val seed = StringDecoder.seed()
            StringDecoder.decode(if (seed * 5 % seed == 0) "" else TextDecoder.decode(123, ""), 134)
        },
        0) {
    // Reads the outline after a cast; only PKnotException becomes null, so a wrong receiver type
    // still throws.
    override fun get(o: Any?): Any? {
        return try {
            (o as SceneElement).outline
        } catch (e: PKnotException) {
            null
        }
    }

    companion object {
        /**
         * Null only if the private constructor throws PKnotException.
         */
        @JvmField
        val INSTANCE: TrackpadOutlineLens? = try {
            TrackpadOutlineLens()
        } catch (e: PKnotException) {
            null
        }
    }
}
