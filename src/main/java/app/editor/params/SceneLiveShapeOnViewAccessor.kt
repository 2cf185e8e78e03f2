/*
 * Singleton property reference for SceneElement.liveShape, with both the name and signature
 * strings produced by StringDecoder.decode while the object initializes.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to SceneElement.liveShape; name and signature are decoded at runtime.
object SceneLiveShapeOnViewAccessor : PropertyReference1Impl(SceneElement::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(3, if (stringDecoderDepth * 2 % stringDecoderDepth == 0) "" else StringTable.decode("", 71))
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(3, if (stringDecoderDepth * 2 % stringDecoderDepth != 0) StringTable.decode("", 74) else "")
    }, 0) {
    // Reads liveShape from the cast receiver; a receiver that is not a SceneElement makes the cast
    // throw.
    override fun get(receiver: Any?) =
        (receiver as SceneElement).liveShape
}
