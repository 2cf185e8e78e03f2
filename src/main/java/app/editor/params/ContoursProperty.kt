package app.editor.params

import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

/** Property reference to KeyableCompoundCubicBSpline.contours. */
internal val ContoursProperty = KeyableCompoundCubicBSpline::contours
