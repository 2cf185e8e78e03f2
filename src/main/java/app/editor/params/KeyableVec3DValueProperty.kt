/*
 * Gives read access to the vec3DValue of a KeyableUserParameterValue through a singleton Kotlin
 * property reference. Its name and signature strings are computed when the object is first
 * initialized, and its flags are 0.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableLensForParam$8$IOException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
// Property reference to KeyableUserParameterValue.vec3DValue
internal object KeyableVec3DValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoder.table.randomInt().let { i ->
        StringDecoder.table.xorChars(if (i * 5 % i != 0) StringDecoder.table.xorChars("", 21) else "", 113)
    },
    StringDecoder.table.randomInt().let { i1 ->
        StringDecoder.table.xorChars(if (i1 * 5 % i1 != 0) StringDecoderAlt.decoder.xorChars(112, "") else "", -10)
    },
    0
) {
    // A receiver of another type throws ClassCastException out of get. Only the named IOException
    // gives null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableUserParameterValue).vec3DValue
    } catch (e: `EffectsFragment$keyableLensForParam$8$IOException`) {
        null
    }
}
