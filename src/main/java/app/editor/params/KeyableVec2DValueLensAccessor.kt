/*
 * Singleton property reference to KeyableUserParameterValue.vec2DValue, with name and signature
 * strings produced by StringDecoder.decode during object initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to KeyableUserParameterValue.vec2DValue; name and signature are decoded at runtime.
object KeyableVec2DValueLensAccessor : PropertyReference1Impl(KeyableUserParameterValue::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(50, if (stringDecoderDepth * 4 % stringDecoderDepth != 0) StringTable.decode("", 121) else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        // Builds the signature string; the second argument passed to decode is empty whenever the
        // product modulo the value from randomInt is zero.
        StringDecoder.decode(62, if (stringDecoderDepth * 5 % stringDecoderDepth != 0) StringDecoder.decode(102, "") else "")
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as KeyableUserParameterValue).vec2DValue
}
