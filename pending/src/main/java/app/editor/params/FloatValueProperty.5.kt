/*
 * The constructor is private, so the companion's instance is the only object of this class. That
 * instance is created when the companion loads, and the name and signature are decoded at that
 * moment. get casts the receiver and returns its floatValue.
 */
package app.editor.params

import text.TextDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to the float value of a [KeyableUserParameterValue].
 */
class FloatValueProperty private constructor() :
    PropertyReference1Impl(
        KeyableUserParameterValue::class.java,
        TextDecoder.seed().let { TextDecoder.decode(17, if (it * 4 % it != 0) TextDecoder.decode(33, "") else "") },
        TextDecoder.seed().let { TextDecoder.decode(100, if (it * 5 % it == 0) "" else TextDecoder.decode(44, "")) },
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).floatValue
    }

    companion object {
        val instance: FloatValueProperty = FloatValueProperty()
    }
}
