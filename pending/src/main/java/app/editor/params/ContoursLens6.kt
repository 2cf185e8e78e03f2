/*
 * Exposes a compound spline's contours through a singleton property-reference object, so callers
 * can read that list with the KProperty1-style get call.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

// Property reference to KeyableCompoundCubicBSpline.contours
internal object ContoursLens : PropertyReference1Impl(
        KeyableCompoundCubicBSpline::class.java,
        StringDecoder.decode(53, ""),
        StringDecoder.decode(-26, ""),
        0
) {
    /**
     * The cast is unchecked, so any other receiver type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableCompoundCubicBSpline).contours
}
