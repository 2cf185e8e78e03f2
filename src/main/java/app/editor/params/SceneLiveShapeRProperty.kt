/*
 * Property reference reading liveShape from a SceneElement, its strings built entirely with
 * StringDecoder.Codec.xorChars, nested calls included.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
internal object SceneLiveShapeRProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.Codec.seed().let { i ->
        StringDecoder.Codec.xorChars(if (i * 4 % i == 0) "" else StringDecoder.Codec.xorChars("", 118), 131)
    },
    StringDecoder.Codec.seed().let { i1 ->
        StringDecoder.Codec.xorChars(if (i1 * 3 % i1 != 0) StringDecoder.Codec.xorChars("", 58) else "", 1121)
    },
    0
) {
    // The cast comes before the read, so a null receiver throws rather than yielding null.
    override fun get(receiver: Any?): Any? {
        return (receiver as SceneElement).liveShape
    }
}
