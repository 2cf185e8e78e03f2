/*
 * One of five objects in this package that read paramValues from a LiveShapeRef; they differ only
 * in their name and signature expressions.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * Both expressions call StringDecoder.Codec.xorChars with the string first and a number second,
 * the reverse order of StringDecoderAlt.Decoder.xorChars.
 */
internal object LiveShapeParamValuesKProperty : PropertyReference1Impl(
    LiveShapeRef::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 3 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(107, ""), -17)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 4 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(49, ""), -23)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LiveShapeRef).paramValues
    }
}
