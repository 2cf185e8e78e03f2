/*
 * Moves selected control points of keyable cubic B-spline shapes by a fixed vector at a given
 * scene time. KnotOffsetLambda maps a knot list and rebuilds only the knots whose index is
 * selected. KeyableTransformLambda applies the same shift to a single Keyable<Vector2D>. Each of
 * these passes scene, element, time and a translation function to copyWithComputedValueForTime.
 * The PropertyReference1Impl subclasses act as reflective getters for knots, p, outline and
 * contours, and each exposes one shared instance. The lambdas keep only the immutable values they
 * receive in their constructors.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.KnotOffsetException
import com.prinovo.app.motion.activities.edit.fragments.KnotsLensException
import com.prinovo.app.motion.activities.edit.fragments.PointOffsetException
import com.prinovo.app.motion.activities.edit.fragments.TrackpadMotionException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder
import text.TextDecoder

/**
 * Groups a message builder and a knots getter at top level, with the point-offset helpers nested
 * in TrackpadMotion.
 */
internal class PointEditing {

    // Builds a message followed by the selected indices.
    class IndicesDescriptionLambda(private val indices: Set<Int>) : Lambda<String>(0), () -> String {
        /**
         * Appends the decoded prefix and then the set's toString, so a set holding 0 and 2 yields
         * the prefix followed by something like [0, 2], in the set's iteration order.
         */
        override fun invoke(): String {
            val builder = StringBuilder()
            val key = if (Integer.parseInt("0") != 0) 1 else 663
            val seed = TextDecoder.seed()
            return builder.append(TextDecoder.decode(key, if (seed * 4 % seed == 0) "" else TextDecoder.decode(6, "")))
                .append(indices).toString()
        }
    }

    /**
     * Reflective getter for KeyableCubicBSpline.knots; name and signature are computed once per
     * construction from the decoders.
     */
    class KnotsPropertyRef private constructor() : PropertyReference1Impl(
        KeyableCubicBSpline::class.java,
        /* name = */ TextDecoder.seed().let { seed ->
            TextDecoder.decode(2331, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 121))
        },
        /* signature = */ TextDecoder.seed().let { seed ->
            TextDecoder.decode(167, if (seed * 3 % seed == 0) "" else TextDecoder.decode(6, ""))
        },
        /* flags = */ 0
    ) {
        // The receiver must be a KeyableCubicBSpline; any other type throws ClassCastException,
        // which this catch does not handle, so only KnotsLensException becomes null.
        override fun get(receiver: Any?): Any? {
            return try {
                (receiver as KeyableCubicBSpline).knots
            } catch (e: KnotsLensException) {
                null
            }
        }

        companion object {
            @JvmField
            val instance: KnotsPropertyRef? = try {
                KnotsPropertyRef()
            } catch (e: KnotsLensException) {
                null
            }
        }
    }

    // Lambdas and property references that offset selected points.
    internal class TrackpadMotion {

        /**
         * Reflective getter for a knot's point p, which KnotOffsetLambda rebuilds for selected
         * knots.
         */
        class KnotPointPropertyRef private constructor() : PropertyReference1Impl(
            KeyableCBKnot::class.java,
            /* name = */ "",
            /* signature = */ TextDecoder.seed().let { seed ->
                TextDecoder.decode(3, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 79))
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as KeyableCBKnot).p
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: KnotPointPropertyRef? = try {
                    KnotPointPropertyRef()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Captures the selection, scene context, time and shift, so one instance moves the same
         * points by the same offset on every call.
         */
        class KnotOffsetLambda(
            private val selectedIndices: Set<Int>,
            private val scene: Scene,
            private val element: SceneElement,
            private val time: Float,
            private val offset: Vector2D
        ) : Lambda<Any?>(1), (Any?) -> Any? {

            /**
             * Preserves list size and order; indices not in selectedIndices, including any beyond
             * the list's end, simply never match.
             */
            fun offsetKnots(knots: List<KeyableCBKnot>): List<KeyableCBKnot> {
                // Integer.parseInt("0") returns 0, so source is knots and the !! below does not
                // throw.
                val source: List<KeyableCBKnot>? = if (Integer.parseInt("0") != 0) null else knots
                // Example: for knots k0, k1, k2, selection {1} and offset (2, -1), k1 at (3, 4)
                // moves to (5, 3), while k0 and k2 are returned as the same objects.
                return source!!.mapIndexed { index, knot ->
                    if (selectedIndices.contains(index)) {
                        // The cast to KeyableVector2D throws ClassCastException if
                        // copyWithComputedValueForTime returns another Keyable type.
                        @Suppress("UNCHECKED_CAST")
                        val moved = knot.p.copyWithComputedValueForTime(
                            scene,
                            element,
                            time,
                            VectorOffsetLambda(offset) as (Vector2D) -> Vector2D
                        ) as KeyableVector2D
                        // Uses copy, so the original knot is never mutated and its other
                        // properties stay unchanged.
                        knot.copy(p = moved)
                    } else {
                        knot
                    }
                }
            }

            /**
             * Entry point used through the (Any?) -> Any? interface; the argument must be a list
             * of KeyableCBKnot, and only TrackpadMotionException turns into a null result.
             */
            override fun invoke(p1: Any?): Any? {
                return try {
                    @Suppress("UNCHECKED_CAST")
                    offsetKnots(p1 as List<KeyableCBKnot>)
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            /**
             * Translation function passed to copyWithComputedValueForTime; it adds offset
             * component-wise to whatever vector it receives.
             */
            class VectorOffsetLambda(private val offset: Vector2D) : Lambda<Any?>(1), (Any?) -> Any? {
                fun translate(point: Vector2D): Vector2D {
                    val delta = if (Integer.parseInt("0") != 0) null else offset
                    // Builds a new Vector2D, so (1, 1) with offset (0.5, -2) becomes (1.5, -1) and
                    // the input is left as it is.
                    return Vector2D(point.x + delta!!.x, point.y + delta.y)
                }

                override fun invoke(p1: Any?): Any? {
                    return try {
                        translate(p1 as Vector2D)
                    } catch (e: KnotOffsetException) {
                        null
                    }
                }
            }
        }

        /**
         * Reflective getter for SceneElement.outline.
         */
        class SceneElementOutlineRef private constructor() : PropertyReference1Impl(
            SceneElement::class.java,
            /* name = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 5 % seed == 0) "" else TextDecoder.decode(88, ""), 35)
            },
            /* signature = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 4 % seed == 0) "" else TextDecoder.decode(75, ""), -42)
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as SceneElement).outline
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: SceneElementOutlineRef? = try {
                    SceneElementOutlineRef()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Reads the same outline property as SceneElementOutlineRef, but builds its name and
         * signature from different decoder calls.
         */
        class SceneElementOutlineRefAlt private constructor() : PropertyReference1Impl(
            SceneElement::class.java,
            /* name = */ TextDecoder.seed().let { seed ->
                TextDecoder.decode(2025, if (seed * 3 % seed == 0) "" else TextDecoder.decode(74, ""))
            },
            /* signature = */ TextDecoder.seed().let { seed ->
                TextDecoder.decode(21, if (seed * 2 % seed != 0) StringDecoder.decode("", 113) else "")
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as SceneElement).outline
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: SceneElementOutlineRefAlt? = try {
                    SceneElementOutlineRefAlt()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Single-keyable form of KnotOffsetLambda, with no selection: the whole Keyable<Vector2D>
         * it receives is shifted.
         */
        class KeyableTransformLambda(
            private val scene: Scene,
            private val element: SceneElement,
            private val time: Float,
            private val offset: Vector2D
        ) : Lambda<Any?>(1), (Any?) -> Any? {

            /**
             * This overload takes a typed Keyable; the Any? overload below picks it because it is
             * the more specific match, so the call does not recurse.
             */
            fun invoke(keyable: Keyable<Vector2D>): Keyable<Vector2D> {
                @Suppress("UNCHECKED_CAST")
                val translated = if (Integer.parseInt("0") != 0) null else keyable.copyWithComputedValueForTime(
                    scene,
                    element,
                    time,
                    KeyableOffsetLambda(offset) as (Vector2D) -> Vector2D
                )
                // A null or non-KeyableVector2D result makes this cast throw, so callers always
                // get a KeyableVector2D or an exception.
                return translated as KeyableVector2D
            }

            /**
             * Casts unchecked to Keyable<Vector2D>; a wrong element type shows up only later,
             * inside the translation function.
             */
            override fun invoke(p1: Any?): Any? {
                return try {
                    @Suppress("UNCHECKED_CAST")
                    invoke(p1 as Keyable<Vector2D>)
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            /**
             * Same component-wise addition as VectorOffsetLambda, but it maps PointOffsetException
             * to null instead.
             */
            class KeyableOffsetLambda(private val offset: Vector2D) : Lambda<Any?>(1), (Any?) -> Any? {
                fun translate(point: Vector2D): Vector2D {
                    val delta = if (Integer.parseInt("0") != 0) null else offset
                    return Vector2D(point.x + delta!!.x, point.y + delta.y)
                }

                override fun invoke(p1: Any?): Any? {
                    return try {
                        translate(p1 as Vector2D)
                    } catch (e: PointOffsetException) {
                        null
                    }
                }
            }
        }

        /**
         * Reflective getter for KeyableCubicBSpline.knots inside TrackpadMotion, separate from the
         * top-level KnotsPropertyRef and its KnotsLensException handling.
         */
        class CubicBSplineKnotsRef private constructor() : PropertyReference1Impl(
            KeyableCubicBSpline::class.java,
            /* name = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 3 % seed == 0) "" else TextDecoder.decode(73, ""), 6)
            },
            /* signature = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 3 % seed != 0) TextDecoder.decode(118, "") else "", 6)
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as KeyableCubicBSpline).knots
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: CubicBSplineKnotsRef? = try {
                    CubicBSplineKnotsRef()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Reads knots like CubicBSplineKnotsRef, with its own decoded name and signature.
         */
        class CubicBSplineKnotsRefAlt private constructor() : PropertyReference1Impl(
            KeyableCubicBSpline::class.java,
            /* name = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 75), 2491)
            },
            /* signature = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 5 % seed == 0) "" else TextDecoder.decode(34, ""), -103)
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as KeyableCubicBSpline).knots
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: CubicBSplineKnotsRefAlt? = try {
                    CubicBSplineKnotsRefAlt()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Reflective getter for KeyableCompoundCubicBSpline.contours; the receiver must be a
         * compound spline.
         */
        class CompoundContoursRef private constructor() : PropertyReference1Impl(
            KeyableCompoundCubicBSpline::class.java,
            /* name = */ TextDecoder.seed().let { seed ->
                TextDecoder.decode(4, if (seed * 5 % seed != 0) StringDecoder.decode("", 53) else "")
            },
            /* signature = */ TextDecoder.seed().let { seed ->
                TextDecoder.decode(693, if (seed * 4 % seed != 0) TextDecoder.decode(63, "") else "")
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as KeyableCompoundCubicBSpline).contours
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: CompoundContoursRef? = try {
                    // The instance is null if construction throws TrackpadMotionException, so
                    // users must check it before calling get.
                    CompoundContoursRef()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }

        /**
         * Reads contours like CompoundContoursRef, with different decoder arguments for its name
         * and signature.
         */
        class CompoundContoursRefAlt private constructor() : PropertyReference1Impl(
            KeyableCompoundCubicBSpline::class.java,
            /* name = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 3 % seed != 0) TextDecoder.decode(20, "") else "", 1989)
            },
            /* signature = */ StringDecoder.seed().let { seed ->
                StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 9), 741)
            },
            /* flags = */ 0
        ) {
            override fun get(receiver: Any?): Any? {
                return try {
                    (receiver as KeyableCompoundCubicBSpline).contours
                } catch (e: TrackpadMotionException) {
                    null
                }
            }

            companion object {
                @JvmField
                val instance: CompoundContoursRefAlt? = try {
                    CompoundContoursRefAlt()
                } catch (e: TrackpadMotionException) {
                    null
                }
            }
        }
    }
}
