/*
 * Property reference for paramValues on LiveShapeRef, with name and signature built through
 * StringDecoderAlt.Decoder around a branch on seed().
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object LiveShapeParamValuesMProperty : PropertyReference1Impl(
    LiveShapeRef::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(6, if (i * 2 % i != 0) StringDecoderAlt.Decoder.xorChars(43, "") else "")
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(81, if (i1 * 2 % i1 != 0) StringDecoder.Codec.xorChars("", 53) else "")
    },
    0
) {
    // Fails if the receiver is null or not a LiveShapeRef, since the cast comes before the read.
    override fun get(receiver: Any?): Any? {
        return (receiver as LiveShapeRef).paramValues
    }
}
