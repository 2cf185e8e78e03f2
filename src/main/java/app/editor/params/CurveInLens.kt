/*
 * Reads the curveIn value of a KeyableCBKnot as a KProperty1. CurveTransformLambda casts it to
 * KProperty1<KeyableCBKnot, OptionalKeyableVector2D> and uses its returnType to build a
 * PropertyPath that sets that value.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$6$ParseException`
import com.prinovo.app.motion.scene.KeyableCBKnot

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object CurveInLens : PropertyReference1Impl(
    KeyableCBKnot::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 2 % it != 0) StringDecoderAlt.decode(21, "") else "" }, 6),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 2 % it == 0) "" else StringDecoderAlt.decode(113, "") }, 4),
    0
) {
    // Null is returned only for the caught exception type; a receiver that is not a KeyableCBKnot
    // throws from the cast.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCBKnot).curveIn
    } catch (e: `EditPointsFragment$deleteCtrlPoint$6$ParseException`) { null }
}
