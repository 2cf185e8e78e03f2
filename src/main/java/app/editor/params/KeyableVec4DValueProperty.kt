/*
 * Gives read access to the vec4DValue of a KeyableUserParameterValue through a singleton Kotlin
 * property reference. Its name and signature strings are computed when the object is first
 * initialized, and its flags are 0.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableSettings$2$10$ParseException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
// Property reference to KeyableUserParameterValue.vec4DValue
internal object KeyableVec4DValueProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.decoder.randomInt().let { i ->
        StringDecoderAlt.decoder.xorChars(495, if (i * 4 % i == 0) "" else StringDecoderAlt.decoder.xorChars(55, ""))
    },
    StringDecoderAlt.decoder.randomInt().let { i1 ->
        StringDecoderAlt.decoder.xorChars(5, if (i1 * 3 % i1 != 0) StringDecoder.table.xorChars("", 99) else "")
    },
    0
) {
    // A receiver of another type throws ClassCastException. Only the named ParseException gives
    // null instead of the value.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableUserParameterValue).vec4DValue
    } catch (e: `EffectsFragment$keyableSettings$2$10$ParseException`) {
        null
    }
}
