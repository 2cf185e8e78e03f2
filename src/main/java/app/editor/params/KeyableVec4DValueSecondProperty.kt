/*
 * Reads the same vec4DValue property as KeyableVec4DValueProperty through a second singleton
 * property reference. It differs only in how its name and signature strings are computed and in
 * which exception get turns into null.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableLensForParam$10$Exception`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
// Property reference to KeyableUserParameterValue.vec4DValue
internal object KeyableVec4DValueSecondProperty : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    StringDecoderAlt.decoder.randomInt().let { i ->
        StringDecoderAlt.decoder.xorChars(-36, if (i * 3 % i != 0) StringDecoder.table.xorChars("", 55) else "")
    },
    StringDecoderAlt.decoder.randomInt().let { i1 ->
        StringDecoderAlt.decoder.xorChars(105, if (i1 * 3 % i1 == 0) "" else StringDecoder.table.xorChars("", 71))
    },
    0
) {
    // A receiver of another type throws ClassCastException. Only the named Exception subtype gives
    // null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableUserParameterValue).vec4DValue
    } catch (e: `EffectsFragment$keyableLensForParam$10$Exception`) {
        null
    }
}
