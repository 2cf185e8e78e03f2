package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.min

/** The direction of the vector, in degrees from the x axis towards y. */
val Vector2D.angleDegrees: Float get() = Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()

private fun CubicBSpline.mapPoints(f: (Vector2D) -> Vector2D) = copy(knots = knots.map { k ->
    CBKnot(f(k.p), k.curveIn, k.curveOut)
})

/** The bounds of the knots (handles left out). */
fun CubicBSpline.knotBounds(): Rectangle = Rectangle.of(knots.map { it.p })

fun CompoundCubicBSpline.knotBounds(): Rectangle = Rectangle.of(contours.flatMap { c -> c.knots.map { it.p } })

/** The spline moved so that its knots' bounds are centred on (0, 0). */
fun CubicBSpline.centeredAtOrigin(): CubicBSpline {
    val c = knotBounds().center
    return mapPoints { it - c }
}

fun CompoundCubicBSpline.centeredAtOrigin(): CompoundCubicBSpline {
    val c = knotBounds().center
    return copy(contours = contours.map { s -> s.mapPoints { it - c } })
}

/** The largest scale at which the knots' bounds fit in [width] x [height]; 1 for a flat shape. */
fun CubicBSpline.fitInScale(width: Float, height: Float): Float = fitScale(knotBounds(), width, height)

fun CompoundCubicBSpline.fitInScale(width: Float, height: Float): Float = fitScale(knotBounds(), width, height)

private fun fitScale(b: Rectangle, width: Float, height: Float): Float =
    if (b.width <= 0f || b.height <= 0f) 1f else min(width / b.width, height / b.height)

/** The shape scaled about the origin, handles with it, to fit in [width] x [height]. */
fun CompoundCubicBSpline.fitIn(width: Float, height: Float): CompoundCubicBSpline {
    val s = Vector2D(fitInScale(width, height), fitInScale(width, height))
    return copy(contours = contours.map { c -> c.copy(knots = c.knots.map { it * s }) })
}

/**
 * A small picture of the colour: a [width] x [height] rounded rectangle, inset by [padding],
 * with an outline of [borderWidth] in [borderColor] (ARGB) when both are set.
 */
fun SolidColor.makeSwatch(width: Int, height: Int = width, borderWidth: Number = 0f, cornerRadius: Float = 0f, padding: Int = 0, borderColor: Int = 0): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val bw = borderWidth.toFloat()
    val rect = RectF(padding + bw / 2f, padding + bw / 2f, width - padding - bw / 2f, height - padding - bw / 2f)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = toInt()
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    if (bw > 0f && borderColor != 0) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = bw
        paint.color = borderColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
    return bitmap
}

/** A spline turned into a drawable [path] (curve handles are offsets from their knot). */
class SplinePath(val path: android.graphics.Path) {
    fun toAndroidPath(): android.graphics.Path = path
}

private fun android.graphics.Path.addSpline(c: CubicBSpline) {
    val knots = c.knots
    if (knots.isEmpty()) return
    moveTo(knots[0].p.x, knots[0].p.y)
    val segments = if (c.closed) knots.size else knots.size - 1
    for (i in 0 until segments) {
        val a = knots[i]
        val b = knots[(i + 1) % knots.size]
        val c1 = a.p + ((a.curveOut as? Vector2D) ?: Vector2D.ZERO)
        val c2 = b.p + ((b.curveIn as? Vector2D) ?: Vector2D.ZERO)
        cubicTo(c1.x, c1.y, c2.x, c2.y, b.p.x, b.p.y)
    }
    if (c.closed) close()
}

fun CubicBSpline.toPath(): SplinePath = SplinePath(android.graphics.Path().apply { addSpline(this@toPath) })

/** All contours in one path; holes come from the even-odd rule. */
fun CompoundCubicBSpline.toPath(): SplinePath = SplinePath(android.graphics.Path().apply {
    fillType = android.graphics.Path.FillType.EVEN_ODD
    contours.forEach { addSpline(it) }
})
