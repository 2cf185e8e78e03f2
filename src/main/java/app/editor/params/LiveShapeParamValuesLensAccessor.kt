/*
 * Property reference object for LiveShapeRef.paramValues: the run blocks supply the name and
 * signature to PropertyReference1Impl, and get returns the property of a cast receiver.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesLensAccessor : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(73, if (stringDecoderDepth * 3 % stringDecoderDepth == 0) "" else StringDecoder.decode(65, ""))
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(3, if (stringDecoderDepth * 4 % stringDecoderDepth != 0) StringTable.decode("", 113) else "")
    }, 0) {
    // get does no null check of its own; the cast to LiveShapeRef rejects any other receiver by
    // throwing.
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
