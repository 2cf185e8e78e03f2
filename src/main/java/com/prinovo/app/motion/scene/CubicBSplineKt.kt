/*
 * Builds a knot from a list's first two floats; shorter lists throw.
 */
@file:JvmName("CubicBSplineKt")

package com.prinovo.app.motion.scene

private var svgPolygonKnot = fun(list: List<Float>): CBKnot
{
    return CBKnot(Vector2D(list[0],list[1]))
}
