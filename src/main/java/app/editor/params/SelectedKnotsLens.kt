/*
 * Reads the knots of a KeyableCubicBSpline as a KProperty1 with flags 0. Its name and signature
 * arguments come from StringDecoderAlt calls that run once, when the object is first accessed.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$selPointLens$3$NullPointerException`
import com.prinovo.app.motion.scene.KeyableCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object SelectedKnotsLens : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    StringDecoderAlt.decode(4, StringDecoderAlt.opaqueValue().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 8) }),
    StringDecoderAlt.decode(165, StringDecoderAlt.opaqueValue().let { if (it * 3 % it != 0) StringDecoder.decode("", 60) else "" }),
    0
) {
    // Returns the knots typed as Any?, so callers cast the result back. A wrong receiver type
    // throws, and only the caught exception type yields null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCubicBSpline).knots
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$selPointLens$3$NullPointerException`) { null }
}
