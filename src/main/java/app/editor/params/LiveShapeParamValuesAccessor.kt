/*
 * Singleton Kotlin property reference that reads LiveShapeRef.paramValues, passing the owner
 * class, two computed strings and flags 0 to PropertyReference1Impl.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesAccessor : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(73, if (stringDecoderDepth * 3 % stringDecoderDepth == 0) "" else StringDecoder.decode(101, ""))
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(20, if (stringDecoderDepth * 4 % stringDecoderDepth != 0) StringDecoder.decode(71, "") else "")
    }, 0) {
    // Casts the untyped receiver to LiveShapeRef; a null or foreign receiver throws here.
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
