/*
 * Property reference object for SceneElement.liveShape: its two run blocks compute the name and
 * signature once at initialization, and get returns the property.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to SceneElement.liveShape; name and signature are decoded at runtime.
object SceneLiveShapeLensAccessor : PropertyReference1Impl(SceneElement::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        /**
         * The name's second decode argument is empty when the product modulo the randomInt value
         * is zero, and is another decoded string otherwise.
         */
        StringDecoder.decode(161, if (stringDecoderDepth * 4 % stringDecoderDepth != 0) StringDecoder.decode(43, "") else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(3, if (stringDecoderDepth * 4 % stringDecoderDepth == 0) "" else StringTable.decode("", 114))
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as SceneElement).liveShape
}
