package com.prinovo.app.motion.scene

import kotlin.math.abs

/** The same colour in red, green and blue; alpha is kept. */
fun SolidColorHSV.toRGB(): SolidColor {
    val sector = (((h % 360f) + 360f) % 360f) / 60f
    val chroma = v * s
    val x = chroma * (1f - abs(sector % 2f - 1f))
    val m = v - chroma
    return when (sector.toInt()) {
        0 -> SolidColor(chroma + m, x + m, m, a)
        1 -> SolidColor(x + m, chroma + m, m, a)
        2 -> SolidColor(m, chroma + m, x + m, a)
        3 -> SolidColor(m, x + m, chroma + m, a)
        4 -> SolidColor(x + m, m, chroma + m, a)
        else -> SolidColor(chroma + m, m, x + m, a)
    }
}

/** Packed ARGB of the colour. */
fun SolidColorHSV.toInt(): Int = toRGB().toInt()
