/*
 * Singleton property reference that reads SceneElement.liveShape, handing the owner class, a name,
 * a signature and flags 0 to PropertyReference1Impl.
 */
package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

// Property reference to SceneElement.liveShape; name and signature are decoded at runtime.
object SceneLiveShapeAccessor : PropertyReference1Impl(SceneElement::class.java, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 4 % stringDecoderDepth == 0) "" else StringTable.decode("", 2), 4)
    }, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 2 % stringDecoderDepth != 0) StringTable.decode("", 122) else "", 475)
    }, 0) {
    // The cast to SceneElement throws for a null or differently typed receiver.
    override fun get(receiver: Any?) =
        (receiver as SceneElement).liveShape
}
