/*
 * Reads the knots of a KeyableCubicBSpline through the KProperty1 interface. The owner class is
 * fixed, and the name and signature come from StringDecoder calls that run once, when the object
 * is initialized.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPointTrackpadMotion$pKnot$3$Exception`
import com.prinovo.app.motion.scene.KeyableCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object CubicBSplineKnotsLens : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 4 % it != 0) StringDecoderAlt.decode(106, "") else "" }, 95),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 32) }, 162),
    0
) {
    // Returns the knots typed as Any?, so callers must cast the result back. A wrong receiver type
    // throws rather than returning null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCubicBSpline).knots
    } catch (e: `EditPointsFragment$onPointTrackpadMotion$pKnot$3$Exception`) { null }
}
