/*
 * Singleton property reference reading KeyableUserParameterValue.vec2DValue; its superclass
 * receives the owner class, a name and a signature, each computed once at object initialization.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

// Property reference to KeyableUserParameterValue.vec2DValue; name and signature are decoded at runtime.
object KeyableVec2DValueAccessor : PropertyReference1Impl(KeyableUserParameterValue::class.java, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 3 % stringDecoderDepth != 0) StringTable.decode("", 5) else "", 40)
    }, run {
        val stringDecoderDepth = StringTable.nextInt()
        StringTable.decode(if (stringDecoderDepth * 5 % stringDecoderDepth == 0) "" else StringTable.decode("", 51), 931)
    }, 0) {
    // get casts the receiver, so anything other than a KeyableUserParameterValue throws instead of
    // returning a value.
    override fun get(receiver: Any?) =
        (receiver as KeyableUserParameterValue).vec2DValue
}
