/*
 * Single shared object whose name and signature strings are built when it first initialises. get
 * casts its non-null receiver and returns floatValue with no exception handling, so a receiver of
 * any other type fails with ClassCastException.
 */
package app.editor.params

import util.StringDecoder
import text.TextDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to KeyableUserParameterValue.floatValue; its name and signature are decoded at runtime.
internal object FloatValueLens : PropertyReference1Impl(KeyableUserParameterValue::class.java, StringDecoder.key().let { StringDecoder.decode(671, if (it * 2 % it == 0) "" else TextDecoder.decode("", 9)) }, StringDecoder.key().let { StringDecoder.decode(925, if (it * 2 % it != 0) TextDecoder.decode("", 2) else "") }, 0) {
    override fun get(receiver: Any): Any? {
        return (receiver as KeyableUserParameterValue).floatValue
    }
}
