/*
 * Property reference that reads vec3DValue from a KeyableUserParameterValue. Its name and
 * signature come from StringDecoder.Codec when the object initialises, and get throws
 * ClassCastException for any other receiver type.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object KeyableVec3ValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 4 % i != 0) StringDecoderAlt.Decoder.xorChars(88, "") else "", 1085)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 5 % i1 != 0) StringDecoder.Codec.xorChars("", 37) else "", 731)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec3DValue
    }
}
