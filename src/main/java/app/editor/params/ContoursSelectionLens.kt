/*
 * Exposes the contours of a KeyableCompoundCubicBSpline as a singleton KProperty1. Its name and
 * signature arguments are evaluated once, at object initialization, and are passed to
 * PropertyReference1Impl with flags 0.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteAllKeyframes$1$knotsLens$2$ParseException`
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object ContoursSelectionLens : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    StringDecoderAlt.decode(435, StringDecoderAlt.opaqueValue().let { if (it * 4 % it == 0) "" else StringDecoderAlt.decode(79, "") }),
    StringDecoderAlt.decode(-39, StringDecoderAlt.opaqueValue().let { if (it * 2 % it == 0) "" else StringDecoderAlt.decode(102, "") }),
    0
) {
    // A receiver that is null or of another type throws from the cast. A null result comes only
    // from the caught exception type.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCompoundCubicBSpline).contours
    } catch (e: `EditPointsFragment$deleteAllKeyframes$1$knotsLens$2$ParseException`) { null }
}
