package com.prinovo.app.motion.scene

import kotlin.math.sqrt

/**
 * A point or offset in the plane. Written as "x,y" (see [toString]) and read back by [toVector2DOrNull].
 */
data class Vector2D(val x: Float, val y: Float) : OptionalVector2D {

    // Members and the same operations as top-level extensions below: callers use both.
    operator fun plus(o: Vector2D) = Vector2D(x + o.x, y + o.y)
    operator fun minus(o: Vector2D) = Vector2D(x - o.x, y - o.y)
    operator fun times(f: Float) = Vector2D(x * f, y * f)
    operator fun times(o: Vector2D) = Vector2D(x * o.x, y * o.y)
    operator fun div(f: Float) = Vector2D(x / f, y / f)
    operator fun unaryMinus() = Vector2D(-x, -y)

    val length: Float get() = sqrt(x * x + y * y)

    override fun toString(): String = "$x,$y"

    companion object {
        val ZERO = Vector2D(0f, 0f)
        val ONE = Vector2D(1f, 1f)
    }
}

/** Reads "x,y" as written by [Vector2D.toString]; null when the text is not two numbers. */
fun String.toVector2DOrNull(): Vector2D? {
    val parts = split(',')
    if (parts.size != 2) return null
    val x = parts[0].trim().toFloatOrNull() ?: return null
    val y = parts[1].trim().toFloatOrNull() ?: return null
    return Vector2D(x, y)
}

operator fun Vector2D.plus(o: Vector2D) = Vector2D(x + o.x, y + o.y)
operator fun Vector2D.minus(o: Vector2D) = Vector2D(x - o.x, y - o.y)
operator fun Vector2D.times(f: Float) = Vector2D(x * f, y * f)
operator fun Vector2D.times(o: Vector2D) = Vector2D(x * o.x, y * o.y)
operator fun Vector2D.div(f: Float) = Vector2D(x / f, y / f)
operator fun Vector2D.div(o: Vector2D) = Vector2D(x / o.x, y / o.y)
operator fun Vector2D.unaryMinus() = Vector2D(-x, -y)

@get:JvmName("vector2DLength")
val Vector2D.length: Float get() = sqrt(x * x + y * y)

fun Vector2D.dot(o: Vector2D): Float = x * o.x + y * o.y

fun Vector2D.normalized(): Vector2D = length.let { if (it == 0f) Vector2D.ZERO else Vector2D(x / it, y / it) }

/** Each component raised to at least [minX] / [minY]. */
fun Vector2D.coerceAtLeast(minX: Float, minY: Float) = Vector2D(x.coerceAtLeast(minX), y.coerceAtLeast(minY))

fun Vector2D.translatedBy(offset: Vector2D): Vector2D = this + offset
fun Vector2D.scaledBy(factor: Float): Vector2D = this * factor


/** Each coordinate kept at least [minX] / [minY] away from zero, on its own side. */
fun Vector2D.coerceAtLeastAbs(minX: Float, minY: Float): Vector2D = coerceAtLeastAbs(this, minX, minY)
