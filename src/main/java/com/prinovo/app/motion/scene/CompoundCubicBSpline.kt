package com.prinovo.app.motion.scene

/** A shape made of one or more splines, such as a ring's outer and inner edge. */
data class CompoundCubicBSpline(val contours: List<CubicBSpline>)

/** The spline as a shape of one contour. */
fun CubicBSpline.toCompound(): CompoundCubicBSpline = CompoundCubicBSpline(listOf(this))
