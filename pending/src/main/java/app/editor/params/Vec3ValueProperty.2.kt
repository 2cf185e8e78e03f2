/*
 * Declares a private property reference on KeyableUserParameterValue whose getter returns
 * vec3DValue. Its name and signature strings come from StringDecoder when the object is first
 * initialised.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

private object Vec3ValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.seed().let { seed ->
        StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 77), -37)
    },
    StringDecoder.seed().let { seed ->
        StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 83), 134)
    },
    0
) {
    // Casting a receiver of any other type, or null, throws.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec3DValue
    }

}
