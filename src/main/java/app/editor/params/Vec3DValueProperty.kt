/*
 * Serves as the last path step in HueDiscUpdater's lens, and its return type gives that step's
 * value type.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import util.RandomUtils
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to KeyableUserParameterValue.vec3DValue
object Vec3DValueProperty : PropertyReference1Impl(KeyableUserParameterValue::class.java, RandomUtils.xorChars(6, ""), RandomUtils.xorChars(7, ""), 0) {
    /**
     * Any receiver that is not a KeyableUserParameterValue fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableUserParameterValue).vec3DValue
    }
}
