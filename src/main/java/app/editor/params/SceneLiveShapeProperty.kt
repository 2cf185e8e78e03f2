/*
 * One of four objects here that read liveShape from a SceneElement; they vary only in how their
 * name and signature strings are produced.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object SceneLiveShapeProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoderAlt.Decoder.seed().let { i ->
        StringDecoderAlt.Decoder.xorChars(139, if (i * 5 % i == 0) "" else StringDecoder.Codec.xorChars("", 73))
    },
    StringDecoderAlt.Decoder.seed().let { i1 ->
        StringDecoderAlt.Decoder.xorChars(-5, if (i1 * 3 % i1 == 0) "" else StringDecoderAlt.Decoder.xorChars(97, ""))
    },
    0
) {
    // The result is whatever liveShape holds on that element, returned as Any?.
    override fun get(receiver: Any?): Any? {
        return (receiver as SceneElement).liveShape
    }
}
