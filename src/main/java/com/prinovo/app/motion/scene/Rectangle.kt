package com.prinovo.app.motion.scene

import kotlin.math.max
import kotlin.math.min

/**
 * An axis-aligned rectangle from (left, top) to (right, bottom).
 */
data class Rectangle(val left: Float, val top: Float, val right: Float, val bottom: Float) {

    constructor(left: Float, top: Float, right: Int, bottom: Int) : this(left, top, right.toFloat(), bottom.toFloat())

    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val cx: Float get() = (left + right) / 2f
    val cy: Float get() = (top + bottom) / 2f
    val center: Vector2D get() = Vector2D((left + right) / 2f, (top + bottom) / 2f)
    val size: Vector2D get() = Vector2D(width, height)
    val isEmpty: Boolean get() = width <= 0f || height <= 0f

    fun contains(p: Vector2D): Boolean = p.x in left..right && p.y in top..bottom

    /** The smallest rectangle that holds both; an empty side is ignored. */
    fun union(o: Rectangle): Rectangle = when {
        isEmpty -> o
        o.isEmpty -> this
        else -> Rectangle(min(left, o.left), min(top, o.top), max(right, o.right), max(bottom, o.bottom))
    }

    fun translatedBy(offset: Vector2D) = Rectangle(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)

    fun scaledBy(f: Float) = Rectangle(left * f, top * f, right * f, bottom * f)

    companion object {
        val EMPTY = Rectangle(0f, 0f, 0f, 0f)
        /** The OpenGL clip space square from -1 to 1. */
        val GL_FULLSCREEN = Rectangle(-1f, -1f, 1f, 1f)

        /** Bounds of the given points, [EMPTY] for none. */
        fun of(points: Iterable<Vector2D>): Rectangle {
            val it = points.iterator()
            if (!it.hasNext()) return EMPTY
            val f = it.next()
            var l = f.x; var t = f.y; var r = f.x; var b = f.y
            for (p in it) { l = min(l, p.x); t = min(t, p.y); r = max(r, p.x); b = max(b, p.y) }
            return Rectangle(l, t, r, b)
        }
    }
}

/** Whether every side is a finite number. */
fun Rectangle.isFinite(): Boolean = left.isFinite() && top.isFinite() && right.isFinite() && bottom.isFinite()

/** The rectangle moved by [delta]. */
fun Rectangle.offset(delta: Vector2D): Rectangle = translatedBy(delta)

fun Rectangle.isNotEmpty(): Boolean = !isEmpty

/** The rectangle moved back by [delta]. */
operator fun Rectangle.minus(delta: Vector2D): Rectangle = translatedBy(Vector2D(-delta.x, -delta.y))
