/*
 * Singleton property reference for KeyableUserParameterValue.floatValue, built from the owner
 * class, two strings from StringTable and flags 0.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to KeyableUserParameterValue.floatValue; name and signature are decoded at runtime.
object KeyableFloatValueAccessor : PropertyReference1Impl(KeyableUserParameterValue::class.java, run {
        val stringDecoderDepth = StringTable.nextInt()
        /**
         * The name comes from StringTable.decode with second argument 5; its first argument is
         * empty when the product modulo the value from nextInt is zero.
         */
        StringTable.decode(if (stringDecoderDepth * 5 % stringDecoderDepth != 0) StringDecoder.decode(122, "") else "", 5)
    }, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 5 % stringDecoderDepth == 0) "" else StringTable.decode("", 9), 81)
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as KeyableUserParameterValue).floatValue
}
