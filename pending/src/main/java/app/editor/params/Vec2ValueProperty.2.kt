/*
 * Wraps read access to KeyableUserParameterValue.vec2DValue as a PropertyReference1Impl. The name
 * and signature strings it passes come from StringDecoderAlt when the object is first initialized.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

private object Vec2ValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.seed().let { seed ->
        StringDecoderAlt.decode(-41, if (seed * 2 % seed != 0) StringDecoderAlt.decode(80, "") else "")
    },
    StringDecoderAlt.seed().let { seed ->
        StringDecoderAlt.decode(68, if (seed * 4 % seed != 0) StringDecoderAlt.decode(21, "") else "")
    },
    0
) {
    // Reads through a hard cast, so a receiver that is not a KeyableUserParameterValue, including
    // null, makes the call throw.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec2DValue
    }

}
