/*
 * Exposes the floatValue property of KeyableUserParameterValue as a Kotlin property reference with
 * one shared INSTANCE. The superclass is built from a name and signature that the companion
 * helpers work out at construction. The get method casts the receiver and reads floatValue. One
 * named exception type turns either building INSTANCE or reading the value into null.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableLensForParam$2$IOException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

// Property reference to KeyableUserParameterValue.floatValue; name and signature are decoded at runtime.
class FloatValueReader : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    propertyName(),
    propertySignature(),
    0
) {
    /**
     * Returns null when the named exception is thrown; any other exception propagates to the
     * caller.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableUserParameterValue).floatValue
        } catch (e: `EffectsFragment$keyableLensForParam$2$IOException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: FloatValueReader? = try {
            FloatValueReader()
        } catch (e: `EffectsFragment$keyableLensForParam$2$IOException`) {
            null
        }

        private fun propertyName(): String {
            // The seed must be nonzero, because the modulo below divides by it.
            val seed = StringCodec.seed()
            return StringCodec.decode(if (seed * 4 % seed == 0) "" else StringCodec.decode("", 71), 24)
        }

        private fun propertySignature(): String {
            val seed = StringCodec.seed()
            // The branch picks between a pre-decoded piece and the literal, and the result is
            // decoded once more below.
            val encoded = if (seed * 5 % seed != 0) RandomUtils.xorChars(55, "") else ""
            return StringCodec.decode(encoded, 178)
        }
    }
}
