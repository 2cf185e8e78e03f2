/*
 * Exposes a property reference to a keyable compound spline's contours.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

internal val ContoursProperty = KeyableCompoundCubicBSpline::contours
