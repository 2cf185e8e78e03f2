/*
 * Reads the knots of a KeyableCubicBSpline through the KProperty1 interface, with owner class
 * KeyableCubicBSpline and flags 0. The name and signature arguments are evaluated once, when the
 * object is first accessed.
 */
package app.editor.params

import resources.strings.EncodedStrings
import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$knotsLens$3$ParseException`
import com.prinovo.app.motion.scene.KeyableCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object KnotsAnimLens : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 5 % it != 0) StringDecoder.decode("", 33) else "" }, 5),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 5 % it != 0) StringDecoderAlt.decode(95, EncodedStrings.ENCODED_INPUT) else "" }, 3),
    0
) {
    // A null result comes only from the caught exception type. A receiver of any other type throws
    // from the cast.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCubicBSpline).knots
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$knotsLens$3$ParseException`) { null }
}
