/*
 * A singleton property reference that reads a knot's curveOut value through the KProperty1-style
 * get interface.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

// Property reference to KeyableCBKnot.curveOut
internal object CurveOutLens : PropertyReference1Impl(
        KeyableCBKnot::class.java,
        StringTable.decode("", 221),
        StringTable.decode("", 561),
        0
) {
    /**
     * A receiver that is not a KeyableCBKnot fails this unchecked cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableCBKnot).curveOut
}
