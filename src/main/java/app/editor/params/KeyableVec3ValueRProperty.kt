/*
 * Property reference that reads vec3DValue from a KeyableUserParameterValue, with its name and
 * signature strings chosen at initialization by a seed()-dependent branch.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * If seed() returns zero, the remainder in either argument throws ArithmeticException and the
 * object fails to initialize.
 */
internal object KeyableVec3ValueRProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 3 % i != 0) StringDecoderAlt.Decoder.xorChars(118, "") else "", -48)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 3 % i1 != 0) StringDecoderAlt.Decoder.xorChars(116, "") else "", 2867)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec3DValue
    }
}
