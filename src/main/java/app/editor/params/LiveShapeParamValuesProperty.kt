/*
 * Reads paramValues from a LiveShapeRef through the PropertyReference1Impl get() contract, so code
 * that expects a one-argument property reference can use this value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * Its name and signature arguments are evaluated once, when the object is first accessed.
 */
internal object LiveShapeParamValuesProperty : PropertyReference1Impl(
    LiveShapeRef::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(119, if (i * 5 % i != 0) StringDecoder.Codec.xorChars("", 87) else "")
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(-74, if (i1 * 2 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(5, ""))
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LiveShapeRef).paramValues
    }
}
