/*
 * Reads the contours of a KeyableCompoundCubicBSpline through the KProperty1 property-reference
 * interface. The owner class is fixed, the flags are 0, and the name and signature arguments are
 * computed once, when the object is first accessed.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$knotLens$2$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object CompoundContoursLens2 : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    StringDecoderAlt.decode(9, StringDecoderAlt.opaqueValue().let { if (it * 2 % it != 0) StringDecoderAlt.decode(92, "") else "" }),
    StringDecoderAlt.decode(6, StringDecoderAlt.opaqueValue().let { if (it * 4 % it == 0) "" else StringDecoderAlt.decode(74, "") }),
    0
) {
    // The cast requires a KeyableCompoundCubicBSpline receiver, so any other receiver throws from
    // the cast. Only the caught exception type is turned into null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCompoundCubicBSpline).contours
    } catch (e: `EditPointsFragment$deleteCtrlPoint$knotLens$2$ArrayOutOfBoundsException`) { null }
}
