package app.editor.params

import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

/** Property reference to the contours of an outline. */
internal val OutlineContoursProperty = KeyableCompoundCubicBSpline::contours
