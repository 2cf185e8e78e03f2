/*
 * Property reference that reads a KeyableCBKnot's curveOut handle, usable as a lens step down to a
 * knot's out handle.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$6$pel$1$IOException`
import com.prinovo.app.motion.scene.KeyableCBKnot

import kotlin.jvm.internal.PropertyReference1Impl

// Property name and signature are decoded at runtime.
internal object CurveOutLens : PropertyReference1Impl(
    KeyableCBKnot::class.java,
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 5 % it != 0) StringDecoder.decode("", 73) else "" }, 5),
    StringDecoder.decode(StringDecoder.opaqueValue().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 15) }, 90),
    0
) {
    // A receiver that is not a knot throws ClassCastException. Only the named exception type is
    // caught, and it becomes null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableCBKnot).curveOut
    } catch (e: `EditPointsFragment$deleteCtrlPoint$6$pel$1$IOException`) { null }
}
