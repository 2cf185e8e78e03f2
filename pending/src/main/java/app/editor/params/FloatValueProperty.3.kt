/*
 * Name and signature come from StringDecoder when the object is first accessed. get casts the
 * receiver, so a receiver of any other type throws ClassCastException.
 */
package app.editor.params

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import util.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to KeyableUserParameterValue.floatValue
object FloatValueProperty : PropertyReference1Impl(KeyableUserParameterValue::class.java, StringDecoder.decode("", 54), StringDecoder.decode("", 1643), 0) {
    override fun get(receiver: Any): Any? {
        return (receiver as KeyableUserParameterValue).floatValue
    }
}
