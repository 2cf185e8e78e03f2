/*
 * Singleton property reference reading SceneElement.liveShape; its name and signature are computed
 * once by the run blocks during object initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to SceneElement.liveShape; name and signature are decoded at runtime.
object SceneLiveShapeReader : PropertyReference1Impl(SceneElement::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(56, if (stringDecoderDepth * 4 % stringDecoderDepth != 0) StringDecoder.decode(18, "") else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(225, if (stringDecoderDepth * 4 % stringDecoderDepth == 0) "" else StringTable.decode("", 62))
    }, 0) {
    // The receiver must be a SceneElement; null or any other type fails at the cast.
    override fun get(receiver: Any?) =
        (receiver as SceneElement).liveShape
}
