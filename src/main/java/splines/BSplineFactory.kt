package splines

import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.Vector2D

/** Outlines made from plain figures. */
object BSplineFactory {

    /** The closed rectangle from ([left], [top]) to ([right], [bottom]), corners clockwise from the top left. */
    fun rectangle(left: Float, top: Float, right: Float, bottom: Float): CubicBSpline = CubicBSpline(
        listOf(Vector2D(left, top), Vector2D(right, top), Vector2D(right, bottom), Vector2D(left, bottom)).map { CBKnot(it) },
        true,
    )
}
