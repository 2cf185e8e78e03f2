/*
 * Supplies the parameters property of KeyableVisualEffectRef as a property reference;
 * ParamLabelUpdater uses its returnType and getter as the second step of its lens path.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import text.StringTable
import kotlin.jvm.internal.PropertyReference1Impl

private fun effectParamsLensName(): String {
    val seed = StringTable.seed()
    val fallback = if (seed * 5 % seed == 0) "" else StringTable.decode("", 38)
    // StringTable.decode takes the fallback first and the index second, the reverse of
    // StringDecoder.decode.
    return StringTable.decode(fallback, 875)
}

private fun effectParamsLensSignature(): String {
    val seed = StringTable.seed()
    val fallback = if (seed * 4 % seed != 0) StringTable.decode("", 22) else ""
    return StringTable.decode(fallback, -86)
}

object EffectParamsLens : PropertyReference1Impl(
    KeyableVisualEffectRef::class.java,
    effectParamsLensName(),
    effectParamsLensSignature(),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as KeyableVisualEffectRef).parameters
}
