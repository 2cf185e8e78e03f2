package com.prinovo.app.motion.scene

/**
 * HSV color with alpha.
 * @param h Hue (0-360)
 * @param s Saturation (0-1)
 * @param v Value/Brightness (0-1)
 * @param a Alpha (0-1)
 */
data class SolidColorHSV(
    val h: Float,
    val s: Float,
    val v: Float,
    val a: Float = 1f
) {
    companion object {
        /**
         * With value 0, or saturation 0, hue has no effect on the color, so black and white take
         * hue 0.
         */
        val BLACK = SolidColorHSV(0f, 0f, 0f, 1f)
        val WHITE = SolidColorHSV(0f, 0f, 1f, 1f)
        val RED = SolidColorHSV(0f, 1f, 1f, 1f)
        /**
         * Hue is in degrees, so orange sits midway between red and yellow.
         */
        val ORANGE = SolidColorHSV(30f, 1f, 1f, 1f)
        val YELLOW = SolidColorHSV(60f, 1f, 1f, 1f)
        val GREEN = SolidColorHSV(120f, 1f, 1f, 1f)
        val CYAN = SolidColorHSV(180f, 1f, 1f, 1f)
        val BLUE = SolidColorHSV(240f, 1f, 1f, 1f)
        val PURPLE = SolidColorHSV(270f, 1f, 1f, 1f)
        val MAGENTA = SolidColorHSV(300f, 1f, 1f, 1f)
    }
}
