/*
 * Exposes the outline of a SceneElement as a property reference. Its name and signature strings
 * come from Decoder.xorChars over a seed-chosen input, and both are computed once during object
 * initialisation. The get override casts its receiver and reads outline.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentGetEditableKeyablePropertiesKnotsLens1NullPointerException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the outline of a [SceneElement]. */
internal object KnotsOutlineLens : PropertyReference1Impl(SceneElement::class.java, knotsOutlineName(), knotsOutlineSignature(), 0) {
    /**
     * Catches only the named exception. A receiver that is not a SceneElement throws
     * ClassCastException out of get.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).outline
        } catch (e: EditPointsFragmentGetEditableKeyablePropertiesKnotsLens1NullPointerException) {
            null
        }
    }
}

private fun knotsOutlineName(): String {
    return Decoder.xorChars(4, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 3) % _rnd != 0) Decoder.xorChars(70, "") else ""
    })
}

private fun knotsOutlineSignature(): String {
    return Decoder.xorChars(55, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 4) % _rnd != 0) Table.transform("", 82) else ""
    })
}
