/*
 * Presents the locallyApplied property of KeyableVisualEffectRef as a property reference object,
 * with name and signature strings decoded through StringDecoder during object initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl

private fun locallyAppliedLensName(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 2 % seed != 0) StringDecoder.decode(119, "") else ""
    return StringDecoder.decode(96, fallback)
}

private fun locallyAppliedLensSignature(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 5 % seed == 0) "" else StringDecoder.decode(89, "")
    return StringDecoder.decode(25, fallback)
}

object LocallyAppliedLens : PropertyReference1Impl(
    KeyableVisualEffectRef::class.java,
    locallyAppliedLensName(),
    locallyAppliedLensSignature(),
    0
) {
    /**
     * The receiver must be a KeyableVisualEffectRef; the value is returned as Any?, so callers
     * must cast it to its real type.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableVisualEffectRef).locallyApplied
}
