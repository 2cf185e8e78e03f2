/*
 * Same pattern for floatValue: a property reference whose name and signature strings are computed
 * by xorChars once, when the object is first initialized.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

internal object KeyableFloatValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(73, if (i * 4 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(77, ""))
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(-48, if (i1 * 5 % i1 != 0) StringDecoderAlt.Decoder.xorChars(81, "") else "")
    },
    0
) {
    // Reads floatValue directly on each call, so every call sees the receiver's current value.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).floatValue
    }
}
