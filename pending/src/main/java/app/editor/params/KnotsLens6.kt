/*
 * Reads a cubic B-spline's knot list through a singleton KProperty1-style property reference.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

// Property reference to KeyableCubicBSpline.knots
internal object KnotsLens : PropertyReference1Impl(
        KeyableCubicBSpline::class.java,
        StringTable.decode("", -26),
        StringTable.decode("", 4),
        0
) {
    /**
     * The unchecked cast throws ClassCastException for any receiver that is not a
     * KeyableCubicBSpline.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableCubicBSpline).knots
}
