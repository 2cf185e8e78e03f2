/*
 * Property reference reading liveShape from a SceneElement, with name and signature built by
 * StringDecoderAlt.Decoder.xorChars.
 */
package app.editor.params

import resources.strings.EncodedStrings
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * EncodedStrings.ENCODED_TEXT is used only on the branch where i1 * 2 % i1 is nonzero; otherwise
 * an empty string goes to the outer call.
 */
internal object SceneLiveShapeQProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(4, if (i * 5 % i != 0) StringDecoder.Codec.xorChars("", 63) else "")
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(
            341,
            if (i1 * 2 % i1 == 0) "" else StringDecoder.Codec.xorChars(EncodedStrings.ENCODED_TEXT, 119)
        )
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SceneElement).liveShape
    }
}
