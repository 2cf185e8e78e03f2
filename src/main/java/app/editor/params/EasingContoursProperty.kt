package app.editor.params

import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

/** Property reference to KeyableCompoundCubicBSpline.contours used for easing targets. */
internal val EasingContoursProperty = KeyableCompoundCubicBSpline::contours
