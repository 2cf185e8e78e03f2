/*
 * Singleton property reference reading LiveShapeRef.paramValues, with the name and signature each
 * built once by StringTable.decode during object initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to LiveShapeRef.paramValues; name and signature are decoded at runtime.
object LiveShapeParamValuesLensReader : PropertyReference1Impl(LiveShapeRef::class.java, run {
        val stringDecoderDepth = StringTable.nextInt()
        /**
         * The first argument becomes an empty string when the product modulo the nextInt value is
         * zero, otherwise a StringDecoder result.
         */
        StringTable.decode(if (stringDecoderDepth * 2 % stringDecoderDepth == 0) "" else StringDecoder.decode(108, ""), 189)
    }, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 3 % stringDecoderDepth == 0) "" else StringDecoder.decode(95, ""), 57)
    }, 0) {
    override fun get(receiver: Any?) =
        (receiver as LiveShapeRef).paramValues
}
