package shapes

import com.prinovo.app.motion.scene.CubicBSpline
import splines.BSplineFactory

/** The closed rectangle outline from ([left], [top]) to ([right], [bottom]). */
fun rectangleSpline(left: Float, top: Float, right: Float, bottom: Float): CubicBSpline =
    BSplineFactory.rectangle(left, top, right, bottom)
