/*
 * Lets callers read floatValue through a KProperty1-style reference. The name and signature
 * strings passed to PropertyReference1Impl come from TextDecoder and StringDecoder at object
 * initialization.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$1$Exception`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder
import text.TextDecoder

/** Property reference to the float value of a parameter value. */
internal object FloatValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    TextDecoder.key().let { TextDecoder.decode(3, if (it * 5 % it != 0) TextDecoder.decode(73, "") else "") },
    TextDecoder.key().let { if (it * 3 % it != 0) StringDecoder.decode("", 100) else "" }.let { TextDecoder.decode(1855, it) },
    0
) {
    // Returns the float boxed as Any?. Only the one imported exception type is turned into null; a
    // wrong receiver type still throws ClassCastException.
    override fun get(obj: Any?): Any? {
        try {
            return (obj as KeyableUserParameterValue).floatValue
        } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$19$1$Exception`) {
            return null
        }
    }
}
