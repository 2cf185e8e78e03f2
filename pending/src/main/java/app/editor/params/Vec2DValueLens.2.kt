/*
 * Exposes a property reference on KeyableUserParameterValue whose getter reads vec2DValue. The
 * superclass receives the owning class, two strings produced by StringDecoder, and a flags value
 * of 0.
 */
package app.editor.params

import util.StringDecoder
import text.TextDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to KeyableUserParameterValue.vec2DValue; its name and signature are decoded at runtime.
internal object Vec2DValueLens : PropertyReference1Impl(KeyableUserParameterValue::class.java, StringDecoder.key().let { StringDecoder.decode(31, if (it * 3 % it == 0) "" else StringDecoder.decode(125, "")) }, StringDecoder.key().let { StringDecoder.decode(7, if (it * 5 % it != 0) TextDecoder.decode("", 80) else "") }, 0) {
    // The unchecked cast throws ClassCastException for any receiver that is not a
    // KeyableUserParameterValue.
    override fun get(receiver: Any): Any? {
        return (receiver as KeyableUserParameterValue).vec2DValue
    }
}
