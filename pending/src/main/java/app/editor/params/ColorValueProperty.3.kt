/*
 * Reflective property reference that reads colorValue from a KeyableUserParameterValue. Its name
 * and signature strings are decoded when the companion creates the single shared instance.
 */
package app.editor.params

import text.TextDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to the color value of a [KeyableUserParameterValue].
 */
class ColorValueProperty private constructor() :
    PropertyReference1Impl(
        KeyableUserParameterValue::class.java,
        TextDecoder.seed().let { TextDecoder.decode(5, if (it * 2 % it != 0) TextDecoder.decode(25, "") else "") },
        TextDecoder.seed().let { TextDecoder.decode(6, if (it * 2 % it == 0) "" else TextDecoder.decode(37, "")) },
        0
    ) {
    override fun get(receiver: Any): Any? {
        // A receiver of any other type throws ClassCastException here.
        return (receiver as KeyableUserParameterValue).colorValue
    }

    companion object {
        val instance: ColorValueProperty = ColorValueProperty()
    }
}
