/*
 * A property-reference object on SceneElement whose get returns the borders list, with its name
 * and signature strings built at runtime.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.PropertyReference1Impl

import app.editor.params.StringDecoderAlt
import util.StringDecoder

// Property reference to SceneElement.borders; its name and signature are decoded at runtime
object BordersPropertyRef : PropertyReference1Impl(
    SceneElement::class.java, 
    run {
        val key = StringDecoderAlt.randomInt()
        StringDecoderAlt.xorChars(975, if (key * 2 % key == 0) "" else StringDecoder.xorChars("", 4))
    },
    run {
        val key = StringDecoderAlt.randomInt()
        StringDecoderAlt.xorChars(91, if (key * 4 % key == 0) "" else StringDecoder.xorChars("", 52))
    },
    0
) {
    // The receiver must be a SceneElement, or the cast throws.
    override fun get(receiver: Any?): Any? = (receiver as SceneElement).borders
}
