package com.prinovo.app.motion.scene.liveshape

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.normalized
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.cos
import kotlin.math.sin

/** How a handle's position follows its parameter, and how a drag changes it. */
enum class ShapeHandleType { Radius, X, Y, XY, Angle, Axis }

/** Handles that move along the shape's own x and y axes. */
val ShapeHandleType.isDirectional: Boolean
    get() = this == ShapeHandleType.X || this == ShapeHandleType.Y || this == ShapeHandleType.XY

/** How a handle is drawn. */
enum class ShapeHandleIcon { Dot, HollowDot }

/**
 * A handle of a live shape that edits parameter [paramId]. It sits at [anchor] moved by the
 * parameter's value: along x, y or both for a point, along [axis] for a number, or turned around
 * [anchor] by that many degrees for an angle. [invertX]/[invertY] mirror the handle, and
 * [lockRatio] keeps a point's x:y ratio while dragging.
 */
data class ShapeHandle(
    val paramId: String,
    val type: ShapeHandleType,
    val icon: ShapeHandleIcon = ShapeHandleIcon.Dot,
    val anchor: Vector2D = Vector2D.ZERO,
    val axis: Vector2D = Vector2D(1f, 0f),
    val invertX: Boolean = false,
    val invertY: Boolean = false,
    val lockRatio: Boolean = false,
)

/** A [handle] placed at [position], in the shape's coordinates. */
data class PositionedShapeHandle(val handle: ShapeHandle, val position: Vector2D) {
    val paramId: String get() = handle.paramId
    val type: ShapeHandleType get() = handle.type
    val icon: ShapeHandleIcon get() = handle.icon
    val axis: Vector2D get() = handle.axis
    val invertX: Boolean get() = handle.invertX
    val invertY: Boolean get() = handle.invertY
    val lockRatio: Boolean get() = handle.lockRatio
    val x: Float get() = position.x
    val y: Float get() = position.y
}

/** The handle as seen through [transform]: a negative scale mirrors it on that axis. */
operator fun PositionedShapeHandle.times(transform: Transform): PositionedShapeHandle = copy(
    handle = handle.copy(
        invertX = handle.invertX != (transform.scale.x < 0f),
        invertY = handle.invertY != (transform.scale.y < 0f),
    )
)

private fun ShapeHandle.place(value: Any?): PositionedShapeHandle {
    val sx = if (invertX) -1f else 1f
    val sy = if (invertY) -1f else 1f
    val offset = when (value) {
        is Vector2D -> when (type) {
            ShapeHandleType.X -> Vector2D(value.x, 0f)
            ShapeHandleType.Y -> Vector2D(0f, value.y)
            else -> value
        }
        is Float -> when (type) {
            ShapeHandleType.X -> Vector2D(value, 0f)
            ShapeHandleType.Y -> Vector2D(0f, value)
            ShapeHandleType.XY -> Vector2D(value, value)
            ShapeHandleType.Radius -> axis.normalized() * value
            ShapeHandleType.Axis -> axis * value
            ShapeHandleType.Angle -> {
                val a = Math.toRadians(value.toDouble())
                Vector2D((axis.x * cos(a) - axis.y * sin(a)).toFloat(), (axis.x * sin(a) + axis.y * cos(a)).toFloat())
            }
        }
        else -> Vector2D.ZERO
    }
    return PositionedShapeHandle(this, anchor + Vector2D(offset.x * sx, offset.y * sy))
}

private fun UserParameter.defaultHandleValue(): Any? = when (this) {
    is UserParameter.Point -> defaultValue
    is UserParameter.Spinner -> defaultValue
    is UserParameter.Slider -> defaultValue
    is UserParameter.Angle -> defaultValue
    is UserParameter.FloatValue -> defaultValue
    else -> null
}

/** The shape's handles with every parameter at its default. */
fun getDefaultHandles(shape: LiveShape): List<PositionedShapeHandle> = shape.handles.map { h ->
    h.place(shape.parameters.firstOrNull { it.name == h.paramId }?.defaultHandleValue())
}

/** The handles of this element's live shape at fractional time [time]; none without a shape. */
fun SceneElement.getShapeHandles(time: Float): List<PositionedShapeHandle> {
    val shape = liveShape.getShape() ?: return emptyList()
    return shape.handles.map { h ->
        val param = shape.parameters.firstOrNull { it.name == h.paramId }
        val set = liveShape.paramValues[h.paramId]
        val value = when {
            set == null -> param?.defaultHandleValue()
            param is UserParameter.Point -> set.vec2DValue.valueAtTime(time)
            else -> set.floatValue.valueAtTime(time)
        }
        h.place(value)
    }
}
