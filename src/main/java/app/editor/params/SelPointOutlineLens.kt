/*
 * Exposes the outline of a SceneElement as a property reference, like KnotsOutlineLens but with
 * its own name and signature helpers. Both helpers run during object initialisation. The get
 * override casts its receiver and reads outline.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPointSelPointLens1NullPointerException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the outline of a [SceneElement]. */
internal object SelPointOutlineLens : PropertyReference1Impl(SceneElement::class.java, selPointOutlineName(), selPointOutlineSignature(), 0) {
    /**
     * The named exception becomes null, while a receiver of the wrong type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).outline
        } catch (e: EditPointsFragmentDeleteCtrlPointSelPointLens1NullPointerException) {
            null
        }
    }
}

private fun selPointOutlineName(): String {
    return Decoder.xorChars(-31, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 2) % _rnd != 0) Decoder.xorChars(101, "") else ""
    })
}

private fun selPointOutlineSignature(): String {
    return Decoder.xorChars(189, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 4) % _rnd != 0) Table.transform("", 20) else ""
    })
}
