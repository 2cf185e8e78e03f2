package com.prinovo.app.motion.scene

import android.graphics.Color

/**
 * A colour with red, green, blue and alpha channels from 0 to 1.
 */
data class SolidColor(val r: Float, val g: Float, val b: Float, val a: Float = 1f) {

    /** From a packed ARGB int such as 0xff808080. */
    constructor(argb: Int) : this(Color.red(argb) / 255f, Color.green(argb) / 255f, Color.blue(argb) / 255f, Color.alpha(argb) / 255f)

    // Members and the same operations as top-level extensions below: callers use both.
    operator fun plus(o: SolidColor) = SolidColor(r + o.r, g + o.g, b + o.b, a + o.a)
    operator fun minus(o: SolidColor) = SolidColor(r - o.r, g - o.g, b - o.b, a - o.a)
    operator fun times(f: Float) = SolidColor(r * f, g * f, b * f, a * f)

    fun toInt(): Int = argbOf(this)

    companion object {
        val TRANSPARENT = SolidColor(0f, 0f, 0f, 0f)
        val WHITE = SolidColor(1f, 1f, 1f, 1f)
        val BLACK = SolidColor(0f, 0f, 0f, 1f)
        val GRAY = SolidColor(0.5f, 0.5f, 0.5f, 1f)
        val LIGHT_GRAY = SolidColor(0.75f, 0.75f, 0.75f, 1f)
        val BLUE = SolidColor(0f, 0f, 1f, 1f)
        val CHROMA_KEY_GREEN = SolidColor(0f, 177f / 255f, 64f / 255f, 1f)
        val CHROMA_KEY_BLUE = SolidColor(0f, 71f / 255f, 187f / 255f, 1f)
    }
}

operator fun SolidColor.plus(o: SolidColor) = SolidColor(r + o.r, g + o.g, b + o.b, a + o.a)
operator fun SolidColor.minus(o: SolidColor) = SolidColor(r - o.r, g - o.g, b - o.b, a - o.a)
operator fun SolidColor.times(f: Float) = SolidColor(r * f, g * f, b * f, a * f)

private fun channel(v: Float) = Math.round(v.coerceIn(0f, 1f) * 255f)

/** Packed ARGB, each channel clamped to 0..1 and rounded to 0..255. */
fun SolidColor.toInt(): Int = argbOf(this)

private fun argbOf(c: SolidColor): Int = Color.argb(channel(c.a), channel(c.r), channel(c.g), channel(c.b))

/** Packed ARGB as a colour. */
fun Int.toSolidColor(): SolidColor = SolidColor(this)

/** The colour's luma (Rec. 601): how light it looks, from 0 (black) to 1 (white). */
val SolidColor.y: Float get() = 0.299f * r + 0.587f * g + 0.114f * b
