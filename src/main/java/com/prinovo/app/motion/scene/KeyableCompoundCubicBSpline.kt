package com.prinovo.app.motion.scene

/**
 * A compound cubic b-spline made up of zero or more cubic b-spline objects.
 */
data class KeyableCompoundCubicBSpline(val contours: List<KeyableCubicBSpline>)
{
    companion object
    {
        // Holds one empty contour rather than an empty list.
        val EMPTY : KeyableCompoundCubicBSpline =
                KeyableCompoundCubicBSpline(listOf(KeyableCubicBSpline.EMPTY))
    }
}
