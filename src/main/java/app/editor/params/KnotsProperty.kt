package app.editor.params

import com.prinovo.app.motion.scene.KeyableCubicBSpline

/** Property reference to KeyableCubicBSpline.knots. */
internal val KnotsProperty = KeyableCubicBSpline::knots
