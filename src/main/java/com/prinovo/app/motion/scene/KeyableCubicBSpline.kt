package com.prinovo.app.motion.scene

/**
 * A cubic b-spline made up of zero or more knots, each with an individually animatable position and curve-in/curve-out
 * offset vectors.
 */
data class KeyableCubicBSpline(
        val knots:   List<KeyableCBKnot>,
        val closed:  Boolean,
        val exclude: Boolean = false)
{
    companion object
    {
        // Has no knots and is closed; exclude keeps its default of false.
        val EMPTY : KeyableCubicBSpline =
                KeyableCubicBSpline(listOf(), true)
    }
}
