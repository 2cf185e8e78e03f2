/*
 * Exposes the parameters property of KeyableVisualEffectRef as a property reference object, with
 * its name and signature strings produced by StringDecoder at initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import text.StringTable
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl

private fun colorParamsLensName(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 2 % seed == 0) "" else StringDecoder.decode(75, "")
    return StringDecoder.decode(1711, fallback)
}

private fun colorParamsLensSignature(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 4 % seed != 0) StringTable.decode("", 38) else ""
    return StringDecoder.decode(5, fallback)
}

object ColorParamsLens : PropertyReference1Impl(
    KeyableVisualEffectRef::class.java,
    colorParamsLensName(),
    colorParamsLensSignature(),
    0
) {
    /**
     * Reads the same property as EffectParamsLens; a receiver of any other type fails the cast
     * with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableVisualEffectRef).parameters
}
