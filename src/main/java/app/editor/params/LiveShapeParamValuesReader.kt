/*
 * Wraps LiveShapeRef.paramValues in a singleton KProperty1 implementation; the two run blocks feed
 * its name and signature, and get casts the receiver and reads the property.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesReader : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(6, if (stringDecoderDepth * 2 % stringDecoderDepth == 0) "" else StringTable.decode("", 74))
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(189, if (stringDecoderDepth * 5 % stringDecoderDepth == 0) "" else StringDecoder.decode(114, ""))
    }, 0) {
    // Only a LiveShapeRef receiver yields a value; any other argument, including null, fails at
    // the cast.
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
