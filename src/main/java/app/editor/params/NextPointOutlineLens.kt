/*
 * Exposes the outline of a SceneElement as a property reference. Its name and signature strings
 * are built by Decoder.xorChars during object initialisation. The get override casts its receiver
 * and reads outline, and maps the named exception to null.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPointNextPointLens1ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the outline of a [SceneElement]. */
internal object NextPointOutlineLens : PropertyReference1Impl(SceneElement::class.java, nextPointOutlineName(), nextPointOutlineSignature(), 0) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).outline
        } catch (e: EditPointsFragmentDeleteCtrlPointNextPointLens1ArrayOutOfBoundsException) {
            null
        }
    }
}

/**
 * Both helpers have the same shape: a test on Decoder.randomInt() selects the input string, which
 * Decoder.xorChars then combines with a fixed number.
 */
private fun nextPointOutlineName(): String {
    return Decoder.xorChars(96, run {
        val _rnd = Decoder.randomInt()
        if ((4 * _rnd) % _rnd != 0) Decoder.xorChars(105, "") else ""
    })
}

private fun nextPointOutlineSignature(): String {
    return Decoder.xorChars(58, run {
        val _rnd = Decoder.randomInt()
        if ((4 * _rnd) % _rnd != 0) Decoder.xorChars(25, "") else ""
    })
}
