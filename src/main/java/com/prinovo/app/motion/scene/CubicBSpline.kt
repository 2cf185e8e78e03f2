/*
 * Pairs a knot list with closed and exclude flags.
 */
package com.prinovo.app.motion.scene

data class CubicBSpline (
    val knots: List<CBKnot>,
    val closed : Boolean,
    val exclude: Boolean = false
){
    companion object {
        /**
         * No knots, and closed.
         */
        val EMPTY = CubicBSpline(listOf(), true)
    }

}
