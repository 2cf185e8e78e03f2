/*
 * File-private property reference to KeyableUserParameterValue.floatValue, so it can only be used
 * inside this file. Its name and signature are decoded through StringDecoderAlt when the object
 * initialises. get throws ClassCastException for a receiver of any other type.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

private object FloatValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.seed().let { seed ->
        StringDecoderAlt.decode(4, if (seed * 2 % seed == 0) "" else StringDecoderAlt.decode(45, ""))
    },
    StringDecoderAlt.seed().let { seed ->
        StringDecoderAlt.decode(34, if (seed * 3 % seed != 0) StringDecoder.decode("", 49) else "")
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).floatValue
    }

}
