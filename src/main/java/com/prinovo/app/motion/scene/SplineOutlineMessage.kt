/*
 * Formats, when invoked, a message embedding the spline's string form.
 */
package com.prinovo.app.motion.scene

internal class SplineOutlineMessage(private val spline: CompoundCubicBSpline) : () -> String {
    override fun invoke(): String {
        return "getShapeOutline result: $spline"
    }
}
