/*
 * Property reference reading liveShape from a SceneElement, its name and signature built by
 * StringDecoder.Codec with nested StringDecoderAlt.Decoder calls.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object SceneLiveShapeVProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 4 % i == 0) "" else StringDecoderAlt.Decoder.xorChars(60, ""), 4)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 3 % i1 != 0) StringDecoderAlt.Decoder.xorChars(63, "") else "", 3)
    },
    0
) {
    // Matches the other liveShape objects' get(), so all four return the same value for one
    // element.
    override fun get(receiver: Any?): Any? {
        return (receiver as SceneElement).liveShape
    }
}
