/*
 * Property reference for quatValue; KeyableQuatValueZProperty reads the same property and differs
 * only in the strings passed to the constructor.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * The owner class and the flags value 0 are fixed; only the name and signature expressions depend
 * on seed().
 */
internal object KeyableQuatValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 2 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(34, ""), 1323)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 4 % i1 == 0) "" else StringDecoder.Codec.xorChars("", 97), 70)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).quatValue
    }
}
