/*
 * Property reference to paramValues on LiveShapeRef whose constructor strings are produced by
 * StringDecoder.Codec.xorChars, each call taking a numeric second argument.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object LiveShapeParamValuesZProperty : PropertyReference1Impl(
    LiveShapeRef::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 2 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(11, ""), 18)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 2 % i1 == 0) "" else StringDecoder.Codec.xorChars("", 16), 188)
    },
    0
) {
    // Any receiver that is not a LiveShapeRef makes the cast throw before paramValues is read.
    override fun get(receiver: Any?): Any? {
        return (receiver as LiveShapeRef).paramValues
    }
}
