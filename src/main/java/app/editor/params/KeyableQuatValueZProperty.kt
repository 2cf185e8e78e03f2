/*
 * Second reference to quatValue on KeyableUserParameterValue, built with StringDecoderAlt.Decoder
 * rather than StringDecoder.Codec for its name and signature.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableQuatValueZProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(114, if (i * 4 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(91, ""))
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(159, if (i1 * 3 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(2, ""))
    },
    0
) {
    // Same read as KeyableQuatValueProperty.get, so both objects return the identical quatValue
    // for a given receiver.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).quatValue
    }
}
