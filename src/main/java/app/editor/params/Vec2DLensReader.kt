/*
 * Exposes the vec2DValue property of KeyableUserParameterValue as a Kotlin property reference kept
 * in a shared INSTANCE. Companion helpers derive the name and signature given to the superclass.
 * The get method casts the container and reads vec2DValue. Vec2DPreviewReader reads the same
 * property but catches a different named exception type.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableLensForParam$6$IOException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

// Property reference to KeyableUserParameterValue.vec2DValue; name and signature are decoded at runtime.
class Vec2DLensReader : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    propertyName(),
    propertySignature(),
    0
) {
    /**
     * Returns null only for the named exception; others propagate unchanged.
     */
    override fun get(container: Any?): Any? {
        return try {
            (container as KeyableUserParameterValue).vec2DValue
        } catch (e: `EffectsFragment$keyableLensForParam$6$IOException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: Vec2DLensReader? = try {
            Vec2DLensReader()
        } catch (e: `EffectsFragment$keyableLensForParam$6$IOException`) {
            null
        }

        private fun propertyName(): String {
            // The seed must be nonzero, since it is the divisor of the modulo test.
            val seed = StringCodec.seed()
            return StringCodec.decode(if (seed * 2 % seed != 0) StringCodec.decode("", 94) else "", -27)
        }

        private fun propertySignature(): String {
            val seed = StringCodec.seed()
            // Decoding runs on whichever string the seed*3 test selects, so a single call always
            // does one final decode.
            val encoded = if (seed * 3 % seed != 0) RandomUtils.xorChars(62, "") else ""
            return StringCodec.decode(encoded, 62)
        }
    }
}
