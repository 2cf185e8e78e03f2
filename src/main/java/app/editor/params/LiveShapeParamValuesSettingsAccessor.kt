/*
 * Exposes LiveShapeRef.paramValues through a singleton property reference; the name and signature
 * come from StringTable.decode, evaluated once when the object initializes.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesSettingsAccessor : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 3 % stringDecoderDepth == 0) "" else StringDecoder.decode(60, ""), -37)
    }, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 4 % stringDecoderDepth == 0) "" else StringTable.decode("", 79), 1887)
    }, 0) {
    // The receiver is cast before reading, so passing anything but a LiveShapeRef throws rather
    // than returning null.
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
