package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.optionalValueAtTime
import com.prinovo.app.motion.scene.valueAtTime

class PointEditor {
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
                val oldCurveIn = current.curveIn.optionalValueAtTime(time) as? Vector2D
                val newCurveOut = current.curveOut.optionalValueAtTime(time) as? Vector2D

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

            return mapping.set(element, knot)
        }

        /** Points opposite to [direction] with length [dragLen]; the current value is ignored. */
        internal class NegatedUnitVectorFunction(
            private val direction: Vector2D,
            private val dragLen: Float
        ) : Function1<Vector2D, Vector2D?> {
            override fun invoke(p1: Vector2D): Vector2D {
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
                return Vector2D(
                    (p1.x + globalOffset.x),
                    (p1.y + globalOffset.y)
                )
            }

        }
    }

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
            internal class AddVectorOffsetFunction(
                private val globalOffset: Vector2D
            ) : Function1<Vector2D, Vector2D?> {
                override fun invoke(p1: Vector2D): Vector2D {
                    return Vector2D(p1.x + globalOffset.x, p1.y + globalOffset.y)
                }

            }

            override fun invoke(p1: OptionalKeyableVector2D): Any? {
                return p1.copyWithComputedOptionalValueForTime(
                    scene, element, time,
                    AddVectorOffsetFunction(globalOffset)
                )
            }
        }
    }
}
