/*
 * Property reference reading vec4DValue from a KeyableUserParameterValue; the constructor's last
 * argument, 0, is the flags value handed to PropertyReference1Impl.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object KeyableVec4ValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(162, if (i * 3 % i == 0) "" else StringDecoder.Codec.xorChars("", 38))
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(74, if (i1 * 3 % i1 != 0) StringDecoder.Codec.xorChars("", 11) else "")
    },
    0
) {
    // The cast comes before the read, so a non-null receiver of another class raises
    // ClassCastException.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec4DValue
    }
}
