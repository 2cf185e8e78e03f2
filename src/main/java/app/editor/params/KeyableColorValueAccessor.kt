/*
 * Presents KeyableUserParameterValue.colorValue as a singleton Kotlin property reference. The two
 * run blocks build the name and the signature once, when the object is first initialized, and get
 * reads the property.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

// Property reference to KeyableUserParameterValue.colorValue; name and signature are decoded at runtime.
object KeyableColorValueAccessor : PropertyReference1Impl(KeyableUserParameterValue::class.java, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(583, if (stringDecoderDepth * 3 % stringDecoderDepth != 0) StringTable.decode("", 38) else "")
    }, run {
        val stringDecoderDepth = StringDecoder.randomInt()
        StringDecoder.decode(13, if (stringDecoderDepth * 3 % stringDecoderDepth != 0) StringTable.decode("", 113) else "")
    }, 0) {
    // A receiver that is null or of another type makes the cast throw.
    override fun get(receiver: Any?) =
        (receiver as KeyableUserParameterValue).colorValue
}
