/*
 * Another paramValues reference on LiveShapeRef, its name and signature taken from xorChars calls
 * whose inner input is chosen by a remainder test on seed().
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object LiveShapeParamValuesVProperty : PropertyReference1Impl(
    LiveShapeRef::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(2, if (i * 4 % i != 0) StringDecoder.Codec.xorChars("", 106) else "")
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(12, if (i1 * 3 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(118, ""))
    },
    0
) {
    // Same cast-then-read as the other paramValues objects.
    override fun get(receiver: Any?): Any? {
        return (receiver as LiveShapeRef).paramValues
    }
}
