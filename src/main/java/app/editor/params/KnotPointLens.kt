/*
 * A singleton property reference that returns a knot's p value through the KProperty1-style get
 * call.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

// Property reference to KeyableCBKnot.p
internal object KnotPointLens : PropertyReference1Impl(
        KeyableCBKnot::class.java,
        "",
        StringTable.decode("", 5),
        0
) {
    /**
     * The cast is unchecked, so any other receiver type raises ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableCBKnot).p
}
