package app.editor.params

import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.reflect.KProperty1

// Reference to a spline's knots, used to read them from a KeyableCubicBSpline.
internal val KnotsProperty2: KProperty1<KeyableCubicBSpline, List<KeyableCBKnot>> = KeyableCubicBSpline::knots
