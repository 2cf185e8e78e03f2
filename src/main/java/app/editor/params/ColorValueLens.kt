/*
 * Exposes colorValue of KeyableUserParameterValue as a property reference object, whose name and
 * signature come from StringDecoder when the object is first initialized.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import text.StringTable
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl

private fun colorValueLensName(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 4 % seed != 0) StringDecoder.decode(110, "") else ""
    return StringDecoder.decode(1239, fallback)
}

private fun colorValueLensSignature(): String {
    val seed = StringDecoder.seed()
    val fallback = if (seed * 4 % seed == 0) "" else StringTable.decode("", 86)
    return StringDecoder.decode(139, fallback)
}

object ColorValueLens : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    colorValueLensName(),
    colorValueLensSignature(),
    0
) {
    /**
     * The cast is unchecked, so passing anything other than a KeyableUserParameterValue throws
     * ClassCastException rather than returning null.
     */
    override fun get(receiver: Any?): Any? = (receiver as KeyableUserParameterValue).colorValue
}
