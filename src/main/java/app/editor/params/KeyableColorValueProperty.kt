/*
 * Exposes colorValue of a KeyableUserParameterValue as a single-receiver property reference, so
 * callers can read it through get() on any receiver of that type.
 */
package app.editor.params

import resources.strings.EncodedStrings
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableColorValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(
            106,
            if (i * 2 % i != 0) StringDecoderAlt.Decoder.xorChars(125, EncodedStrings.COLOR_VALUE_TEXT) else ""
        )
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(14, if (i1 * 2 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(19, ""))
    },
    0
) {
    // Casts the receiver first, so passing null or an object of another type throws instead of
    // returning a value.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).colorValue
    }
}
