/*
 * Exposes SceneElement.liveShape as a singleton KProperty1 implementation; the superclass gets the
 * owner class, two decoded strings and flags 0.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

// Property reference to SceneElement.liveShape; name and signature are decoded at runtime.
object SceneLiveShapeParamAccessor : PropertyReference1Impl(SceneElement::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(2, if (stringDecoderDepth * 2 % stringDecoderDepth != 0) StringDecoder.decode(32, "") else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        // Computes the signature; the second argument is empty unless the product modulo the
        // randomInt value is nonzero.
        StringDecoder.decode(2205, if (stringDecoderDepth * 2 % stringDecoderDepth != 0) StringDecoder.decode(25, "") else "")
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as SceneElement).liveShape
}
