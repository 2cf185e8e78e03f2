/*
 * Lets callers read vec3DValue through a KProperty1-style reference. The name and signature
 * strings come from StringDecoder and TextDecoder when the object is initialized.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$1$ParseException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder
import text.TextDecoder

/** Property reference to the 3D vector value of a parameter value. */
internal object Vec3ValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.key().let { StringDecoder.decode(if (it * 4 % it == 0) "" else StringDecoder.decode("", 84), 4) },
    StringDecoder.key().let { if (it * 3 % it != 0) TextDecoder.decode(87, "") else "" }.let { StringDecoder.decode(it, 49) },
    0
) {
    // Returns the vector as Any?. Only the imported ParseException type becomes null; any other
    // failure, including a ClassCastException from a wrong receiver, propagates.
    override fun get(obj: Any?): Any? {
        try {
            return (obj as KeyableUserParameterValue).vec3DValue
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bindMulti$3$wireHueDisc$1$1$ParseException`) {
            return null
        }
    }
}
