/*
 * Support code for the points editor. It builds the contour list with thumbnails, and provides the
 * lens-based edits of knots, handles and keyframes that the editor applies to a scene element.
 * Most edits follow one pattern: a chain of PropertyLens, PropertyPath and ListElementLens steps
 * reaches a single contour, knot or handle, and a function object passed to modify or set returns
 * a changed copy of the element. The PropertyReference1Impl classes supply those steps. Each
 * decodes its name and signature at runtime and turns one specific caught exception type into
 * null. Times passed around are the element's fractional time.
 */
package app.editor.params

import app.lens.ListElementLens
import com.prinovo.app.motion.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.centeredAtOrigin
import com.prinovo.app.motion.scene.fitInScale
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.plus
import com.prinovo.app.motion.scene.times
import com.prinovo.app.motion.scene.toPath
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.widget.ButtonGroupBuilder
import com.prinovo.widget.ContourItemStyle
import com.prinovo.widget.ViewSink
import editor.currentTime
import editor.selectedElement
import kotlin.ranges.coerceIn
import app.lens.Lens
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.optionalValueAtTime
import app.lens.PropertyLens
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$1$NullPointerException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$knotsLens$2$NullPointerException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$1$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$2$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$2$1$selPointLens$3$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.keyframesIfKeyed
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder
import app.editor.params.StringDecoderAlt
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$4$ParseException` as DeleteCtrlPointParseException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$easingTargetLens$2$IOException` as EasingTargetIOException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$getEditingKeyableProperties$2$Exception` as EditingKeyablePropertiesException
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onAddRemoveKeyframeClick$1$ArrayOutOfBoundsException` as KeyframeClickArrayOutOfBoundsException
import java.util.SortedSet
import kotlin.jvm.internal.Lambda
import app.lens.PropertyPath

/**
 * Holds the editor fragment and the SceneHolder. The inner classes read the current element and
 * time from the fragment, and the selected contour from the holder.
 */
class PointEditor(private val fragment: KeyframeEditor, private val holder: SceneHolder) {

    /**
     * Fills a button group in three parts: a knots menu for the last contour, one thumbnail entry
     * per contour, and a spline menu for the selected contour.
     */
    inner class ContourListPopulator(
        val thumbnailSize: Int,
        val strokeWidth: Int,
        val padding: Float
    ): (ButtonGroupBuilder)->Unit {
        override fun invoke(b: ButtonGroupBuilder) {
            // Nothing is built when no element is selected or its outline has no contours. This
            // guard matters: with count 0, coerceIn would get a maximum of -1 and throw.
            val element = fragment.selectedElement() ?: return
            val count = element.outline.contours.size
            if (count == 0) return
            
            val allContours = element.outline.contours
            val xTime = element.fractionalTime(fragment.currentTime())
            // Selected contour index, clamped to the existing contours
            val selectedIndex = (holder.selection.selectedContour ?: 0).coerceIn(0, count - 1)
            // After the clamp, getOrNull cannot miss. For example, selectedContour 5 with 3
            // contours becomes index 2, and no selection becomes 0.
            val contour = allContours.getOrNull(selectedIndex)
            b.setWidth(fragment.resources.getDimensionPixelSize(R.dimen.button_min_width_toggle))
            b.setEnabled(false)
            b.setChecked(true)
            // The knots menu is built for the last contour in list order, whatever the selection
            // is.
            b.content(KnotsMenuBuilder(allContours.last(), fragment))
            b.reset()
            // Contours are listed in reverse, so position i shows contour count - 1 - i. The
            // renderer maps i back before it labels the row or checks the selection.
            for ((i, item) in allContours.reversed().withIndex()) {
                b.content(ContourThumbnailRenderer(
                    count,
                    i,
                    item,
                    xTime,
                    thumbnailSize,
                    strokeWidth,
                    padding,
                    element
                ))
            }
            b.group(true, true, true,
                SplineMenuBuilder(
                    element,
                    selectedIndex,
                    holder,
                    fragment,
                    contour
                )
            )
        }
    }
    /**
     * Draws one contour at the current time into a square bitmap, and gives the row a 1-based
     * label, a highlight when selected, and a selection callback.
     */
    inner class ContourThumbnailRenderer(
        val count: Int,
        val i: Int,
        val item: KeyableCubicBSpline,
        val xTime: Float,
        val thumbnailSize: Int,
        val strokeWidth: Int,
        val padding: Float,
        val element: SceneElement
    ): (ViewSink)->Unit {
        override fun invoke(r: ViewSink) {
            // Maps the reversed list position back to the contour index. For example, with 3
            // contours position 0 is contour 2, labelled "3".
            val i = count - 1 - i
            r.setText(fragment.getString(R.string.contour_, i+1))
            // A row is highlighted only when a contour is selected and that index matches this
            // row.
            val isSelected = holder.selection.selectedContour.let { it!=null && i==it }
            if (isSelected)
                r.setStyle(ContourItemStyle.SELECTED) //selected style
            
            // The contour at the current time is centred on the origin, then scaled uniformly by
            // the factor fitInScale returns for a thumbnailSize square.
            var contour = item.valueAtTime(xTime)
            contour = contour.centeredAtOrigin()
            val scale = contour.fitInScale(thumbnailSize.toFloat(), thumbnailSize.toFloat())
            contour = contour.copy(contour.knots.map { it * Vector2D(scale, scale) })

            // Each side is thumbnailSize + strokeWidth, which leaves room for the stroke. For
            // example, 48 and 4 give a 52×52 bitmap.
            val spacer = thumbnailSize + strokeWidth
            val thumbnail = Bitmap.createBitmap(spacer, spacer, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(thumbnail)
            
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.color = fragment.resources.getColor(
                if (isSelected) R.color.teal_primary else R.color.purple_primary, fragment.context?.theme)
            // Alpha 100 out of 255 makes the fill translucent. Setting the colour again for the
            // stroke replaces this alpha with the colour's own.
            paint.alpha = 100
            
            val xPadding = padding
            val yPadding = padding
            // Knots are shifted so the origin moves to (thumbnailSize / 2 + padding) on both axes.
            // For example, size 48 and padding 2 shift each knot by (26, 26).
            var path = contour.copy(contour.knots.map { it + Vector2D(thumbnailSize / 2f + xPadding, thumbnailSize / 2f + yPadding) }).toPath()
            canvas.drawPath(path.toAndroidPath(), paint)
            
            // The shape is filled first and then stroked with round joins and caps, so the outline
            // is drawn over the translucent fill.
            paint.style = Paint.Style.STROKE
            paint.color = fragment.resources.getColor(
                if (isSelected) R.color.teal_primary else R.color.purple_primary, fragment.context?.theme)
            paint.strokeWidth = strokeWidth.toFloat()
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            
            path = contour.copy(contour.knots.map { it + Vector2D(thumbnailSize / 2f + xPadding, thumbnailSize / 2f + yPadding) }).toPath()
            canvas.drawPath(path.toAndroidPath(), paint)
            
            r.setBitmap(thumbnail)
            // The callback receives the contour index, not the list position, along with the
            // count.
            r.setCallback(SelectionResetAction(i, count, element, holder, fragment))
        }
    }

    /**
     * Unbound property references kept for building lenses. elementOutline and sceneElementOutline
     * both refer to SceneElement.outline.
     */
    companion object {
        val elementOutline = SceneElement::outline
        val splineKnots = KeyableCubicBSpline::knots
        val outlineContours = KeyableCompoundCubicBSpline::contours
        val sceneElementOutline = SceneElement::outline
    }

    /**
     * A getter for a spline's knots, typed to return Any?.
     */
    object KeyableCubicBSplineKnots {
        val get: (KeyableCubicBSpline) -> Any? =
            object : (KeyableCubicBSpline) -> Any? {
                override fun invoke(
                    p1: KeyableCubicBSpline
                ): Any? {
                    return p1.knots
                }
            }
    }

    /**
     * Moves the out handle of the knot that [mapping] selects by [globalOffset]. When
     * [fixTangentsWhileDragging] is set and both handles have a value at [time], the in handle
     * is pointed opposite to the moved out handle, keeping either the out handle's length
     * ([matchDraggedHandleLength]) or its own.
     */
    class ApplyCurveHandleFunction(
        private val mapping: Lens<SceneElement, KeyableCBKnot>,
        private val time: Float,
        private val fixTangentsWhileDragging: Boolean,
        private val matchDraggedHandleLength: Boolean,
        private val globalOffset: Vector2D
    ) : Function2<Scene, SceneElement, SceneElement?> {
        override fun invoke(
            scene: Scene,
            element: SceneElement
        ): SceneElement? {
            // The knot is read once through mapping and rebuilt in steps. The element itself
            // changes only through the final mapping.set.
            val knot = mapping.get(element).let { original ->
                // 1. Move the OUT handle by the drag offset.
                var current = original.copy(
                    curveOut = original.curveOut.copyWithComputedOptionalValueForTime(
                        scene, element, time,
                        AddOffsetFunction(
                            globalOffset
                        )
                    )
                )

                val oldAnchor = current.p.valueAtTime(time)
                // Both handles are read after the out handle has moved, so newCurveOut already
                // includes globalOffset. A handle with no value at time reads as null, and the
                // mirroring is then skipped.
                val oldCurveIn = current.curveIn.optionalValueAtTime(time) as? Vector2D
                val newCurveOut = current.curveOut.optionalValueAtTime(time) as? Vector2D

                // Example: the out handle moves to (3, 4), which has length 5. With
                // matchDraggedHandleLength the in handle becomes (-3, -4). Without it, an in
                // handle of length 10 becomes (-6, -8).
                if (oldCurveIn != null && newCurveOut != null && fixTangentsWhileDragging) {
                    // Length given to the mirrored IN handle: the moved OUT handle's or its own.
                    val dragLen = if (matchDraggedHandleLength) newCurveOut.length else oldCurveIn.length
                    current = current.copy(
                        curveIn = current.curveIn.copyWithComputedOptionalValueForTime(
                            scene, element, time,
                            NegatedUnitVectorFunction(
                                newCurveOut,
                                dragLen
                            )
                        )
                    )
                }
                current
            }

            // Writes the rebuilt knot back through the same lens and returns the resulting copy of
            // the element.
            return mapping.set(element, knot)
        }

        /** Points opposite to [direction] with length [dragLen]; the current value is ignored. */
        internal class NegatedUnitVectorFunction(
            private val direction: Vector2D,
            private val dragLen: Float
        ) : Function1<Vector2D, Vector2D?> {
            override fun invoke(p1: Vector2D): Vector2D {
                // A zero-length direction gives 0/0 here, so the result's components are NaN.
                val length = direction.length
                val unit = Vector2D(direction.x / length, direction.y / length)
                val scale = -dragLen
                return Vector2D(unit.x * scale, unit.y * scale)
            }

        }

        internal class AddOffsetFunction(
            private val globalOffset: Vector2D
        ) : Function1<Vector2D, Vector2D?> {
            override fun invoke(p1: Vector2D): Vector2D {
                // Adds the offset componentwise. For example, (1, 2) with offset (3, -1) gives (4,
                // 1).
                return Vector2D(
                    (p1.x + globalOffset.x),
                    (p1.y + globalOffset.y)
                )
            }

        }
    }

    /**
     * Groups getter functions for knots, curveIn, contours and outline, plus a function that
     * shifts an optional handle.
     */
    object PreviewTouchHandlers {
        object KeyableCubicBSplineKnots {
            val get: (KeyableCubicBSpline) -> Any? =
                object : (KeyableCubicBSpline) -> Any? {
                    override fun invoke(
                        p1: KeyableCubicBSpline
                    ): Any? {
                        return p1.knots
                    }
                }
        }
        object KeyableCBKnotCurveIn {
            val get: (KeyableCBKnot) -> Any? =
                object : (KeyableCBKnot) -> Any? {
                    override fun invoke(
                        p1: KeyableCBKnot
                    ): Any? {
                        return p1.curveIn
                    }
                }
        }
        object CompoundCubicBSplineContours {
            val get: (KeyableCompoundCubicBSpline) -> Any? =
                object : (KeyableCompoundCubicBSpline) -> Any? {
                    override fun invoke(
                        p1: KeyableCompoundCubicBSpline
                    ): Any? {
                        return p1.contours
                    }
                }
        }
        object SceneElementOutline {
            val get: (SceneElement) -> Any? =
                object : (SceneElement) -> Any? {
                    override fun invoke(p1: SceneElement): Any? {
                        return p1.outline
                    }
                }
        }

        /**
         * Shifts an optional keyable handle's value at [time] by [globalOffset].
         */
        class ComputeOptionalValueFunction(
            private val scene: Scene,
            private val element: SceneElement,
            private val time: Float,
            private val globalOffset: Vector2D
        ) : Function1<OptionalKeyableVector2D, Any?> {
            /**
             * The same componentwise addition as ApplyCurveHandleFunction.AddOffsetFunction.
             */
            internal class AddVectorOffsetFunction(
                private val globalOffset: Vector2D
            ) : Function1<Vector2D, Vector2D?> {
                override fun invoke(p1: Vector2D): Vector2D {
                    return Vector2D(p1.x + globalOffset.x, p1.y + globalOffset.y)
                }

            }

            /**
             * Uses the scene, element and time captured at construction, not any values current at
             * invoke.
             */
            override fun invoke(p1: OptionalKeyableVector2D): Any? {
                return p1.copyWithComputedOptionalValueForTime(
                    scene, element, time,
                    AddVectorOffsetFunction(globalOffset)
                )
            }
        }
    }
}

/**
 * Modifier for a knots list. It adds a position keyframe at the editor's current time to each
 * multi-selected knot that has none on the current frame, and passes all other knots through
 * unchanged.
 */
internal class KnotKeyframeInserter(
    val element: SceneElement,
    val selection: SceneSelection,
    val scene: Scene,
    val editor: PointEditor,
    val frameRate: Int
) : (Any?) -> Any? {

    // Adds a keyframe at the current time to every selected knot that has none at the current frame.
    fun insertKeyframes(knots: List<KeyableCBKnot>): List<KeyableCBKnot> {
        // List indices are checked against selection.multiSelectPoints, so the selection's entries
        // are positions in this list.
        return knots.mapIndexed { idx, knot ->
            val lengthMS = (element.endTime - element.startTime).toDouble()
            if (idx in selection.multiSelectPoints) {
                // Each keyframe's fractional time is turned back into an absolute time and then
                // into a frame number, for comparison with the current frame. For example,
                // startTime 0, endTime 2000, keyframe time 0.5 and frameRate 3000 give 1000 × 3000
                // / 100000 = frame 30. The multiplication is done in Long so the product cannot
                // overflow Int before the division.
                val hasKeyframeHere = knot.p.keyframesIfKeyed
                        .any {
                            ((element.startTime + it.time * lengthMS).toInt().toLong() * frameRate / 100000).toInt() == SceneHelpers.getFragmentCurrentFrame(editor)
                        }
                // Only a knot without a keyframe on this frame gets one, so repeated use does not
                // add a second key on the same frame.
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

    /**
     * The incoming list is cast without a check. Only the named exception type becomes null.
     */
    override fun invoke(p1: Any?): Any? = try {
        insertKeyframes(p1 as List<KeyableCBKnot>)
    } catch (t: `EditPointsFragment$onAddRemoveKeyframeClick$2$1$IOException`) {
        null
    }
}

/**
 * Reference to SceneElement.outline. The companion's instance is null only if construction threw
 * the caught exception type.
 */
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

/**
 * Reference to the contours list of a KeyableCompoundCubicBSpline. It has the same
 * null-on-caught-exception rule for get and for the shared instance.
 */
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

/**
 * Reference to the knots list of a KeyableCubicBSpline. Its instance is null if construction threw
 * the caught type.
 */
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

/**
 * A second reference to SceneElement.outline. It differs from SelectionOutlineProperty in its
 * decoded strings and the exception type it catches.
 */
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

/**
 * A second reference to the contours list. It differs from ContoursProperty in its decoded strings
 * and the exception type it catches.
 */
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

/**
 * Edit for one knot picked by contourIndex and knotIndex. The knot is changed by
 * KnotHandleTransform using amount and vector.
 */
internal class ElementKeyframeLambda(val contourIndex: Int, val knotIndex: Int, val amount: Float, val vector: Vector2D) : (Any?, Any?) -> Any? {

    /**
     * Both arguments are cast. Only the named exception type yields null.
     */
    override fun invoke(s: Any?, e: Any?): Any? = try { transformElement(s as Scene, e as SceneElement) } catch (t: `EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`) { null }

    // Builds a lens down to one knot of one contour and applies the transform to that knot.
    fun transformElement(scene: Scene, element: SceneElement): SceneElement {
        // Each !! throws NullPointerException if that shared instance is null.
        val outlineProperty = OutlineProperty.instance!!
        val contoursProperty = OutlineContoursProperty.instance!!
        val outlineLens = PropertyLens(SceneElement::class, outlineProperty.returnType, outlineProperty)
        val contoursLens = PropertyPath(SceneElement::class, contoursProperty.returnType, outlineLens, contoursProperty)
        // The list's element type is the first type argument of the contours path type.
        // ListElementLens then selects contourIndex, for example 1 for the second contour.
        val contourLens = ListElementLens(SceneElement::class, contoursLens.getType().arguments[0].type!!, contoursLens, contourIndex)
        val knotsProperty = ContourKnotsProperty.instance!!
        val knotsLens = PropertyPath(SceneElement::class, knotsProperty.returnType, contourLens, knotsProperty)
        val knotLens = ListElementLens(SceneElement::class, knotsLens.getType().arguments[0].type!!, knotsLens, knotIndex)
        // modify returns a new element, and the result is cast back to SceneElement. The element
        // passed in is not changed.
        return knotLens.modify(element, KnotHandleTransform(scene, element, amount, vector)) as SceneElement
    }
}

internal class ResetCurveFunction(private val lens: Lens<SceneElement, KeyableCBKnot>) : Lambda<SceneElement?>(2),
        Function2<Scene, SceneElement, SceneElement?> {

    // Clears the incoming curve of the knot the lens points at
    fun resetCurve(scene: Scene, element: SceneElement): SceneElement {
        // Setting NONE through the path removes the in handle's value and leaves the rest of the
        // knot as it was.
        return PropertyPath(SceneElement::class, CurveInProperty.returnType, lens, CurveInProperty)
                .set(element, OptionalKeyableVector2D.NONE) as SceneElement
    }

    /**
     * A nested reference to curveIn that serves as the last step of the path in resetCurve.
     */
    object CurveInProperty : PropertyReference1Impl(KeyableCBKnot::class.java, StringDecoder.decode("", -119), StringDecoder.decode("", 94), 0) {
        override fun get(receiver: Any?): Any? {
            return try { (receiver as KeyableCBKnot).curveIn } catch (e: DeleteCtrlPointParseException) { null }
        }
    }

    /**
     * A DeleteCtrlPointParseException during the edit yields null instead of a new element.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try { resetCurve(scene, element) } catch (ex: DeleteCtrlPointParseException) { null }
    }

}

/**
 * Another reference to curveIn. It differs only in its decoded strings and the exception type it
 * catches.
 */
internal object KnotCurveInProperty : PropertyReference1Impl(KeyableCBKnot::class.java, StringDecoderAlt.xorChars(4, ""), StringDecoderAlt.xorChars(133, ""), 0) {
    override fun get(receiver: Any?): Any? {
        return try { (receiver as KeyableCBKnot).curveIn } catch (e: EasingTargetIOException) { null }
    }
}

/**
 * Another reference to curveIn, again with its own decoded strings and caught exception type.
 */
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
        // Any multi-selection takes precedence over selectedPoint.
        if (!selection.multiSelectPoints.isEmpty()) {
            val elementLens = PropertyLens(SceneElement::class, MultiSelectElementProperty.returnType, MultiSelectElementProperty)
            val listPath = PropertyPath(SceneElement::class, MultiSelectListProperty.returnType, elementLens, MultiSelectListProperty)
            // On both branches, index selects the item in the list.
            val itemLens = ListElementLens(SceneElement::class, listPath.getType().arguments[0].type!!, listPath, index)
            val pointsPath = PropertyPath(SceneElement::class, MultiSelectPointsProperty.returnType, itemLens, MultiSelectPointsProperty)
            // The whole points list of that item is given to RemoveKeyframeKnotFunction, together
            // with the selection, element, scene and editor.
            result = pointsPath.modify(element, RemoveKeyframeKnotFunction(selection, element, scene, editor)) as SceneElement
        } else {
            val elementLens = PropertyLens(SceneElement::class, SelectedElementProperty.returnType, SelectedElementProperty)
            val listPath = PropertyPath(SceneElement::class, SelectedListProperty.returnType, elementLens, SelectedListProperty)
            val itemLens = ListElementLens(SceneElement::class, listPath.getType().arguments[0].type!!, listPath, index)
            val pointsPath = PropertyPath(SceneElement::class, SelectedPointsProperty.returnType, itemLens, SelectedPointsProperty)
            // Only selection.selectedPoint inside that list is reached and passed to
            // RemoveSelectedKeyframes.
            val pointLens = ListElementLens(SceneElement::class, pointsPath.getType().arguments[0].type!!, pointsPath, selection.selectedPoint)
            result = pointLens.modify(element, RemoveSelectedKeyframes(selection, element, scene, editor)) as SceneElement
        }
        return result
    }

    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        // KeyframeClickArrayOutOfBoundsException is mapped to null.
        return try { applyToElement(p1, p2) } catch (ex: KeyframeClickArrayOutOfBoundsException) { null }
    }
}

/**
 * Builds a text description only when it is invoked. Decoded labels alternate with the points
 * list, the point, the two sorted sets, and the editor's selection and state descriptions.
 */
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
        // The state description is appended last, and the finished builder is returned as one
        // string.
        return builder.append(PointEditor.describeState(editor)).toString()
    }
}
