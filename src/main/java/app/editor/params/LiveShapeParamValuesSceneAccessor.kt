/*
 * Singleton property reference for LiveShapeRef.paramValues whose superclass constructor receives
 * the owner class, two StringDecoder results and flags 0.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesSceneAccessor : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(377, if (stringDecoderDepth * 5 % stringDecoderDepth != 0) StringDecoder.decode(96, "") else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        // Builds the signature; decode gets an empty second argument when the product modulo the
        // randomInt value is zero.
        StringDecoder.decode(1035, if (stringDecoderDepth * 4 % stringDecoderDepth == 0) "" else StringDecoder.decode(2, ""))
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
