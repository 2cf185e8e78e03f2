/*
 * Exposes the quatValue property of KeyableUserParameterValue as a Kotlin property reference with
 * one shared INSTANCE. The name and signature handed to the superclass come from companion helpers
 * built on RandomUtils.nextSeed and xorChars. The get method casts its argument and reads
 * quatValue. One named exception type maps either construction or reading to null.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableSettings$2$12$ParseException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

// Property reference to KeyableUserParameterValue.quatValue; name and signature are decoded at runtime.
class QuatValueReader : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    propertyName(),
    propertySignature(),
    0
) {
    /**
     * Returns null on the named exception; other exception types are not caught.
     */
    override fun get(value: Any?): Any? {
        return try {
            (value as KeyableUserParameterValue).quatValue
        } catch (e: `EffectsFragment$keyableSettings$2$12$ParseException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: QuatValueReader? = try {
            QuatValueReader()
        } catch (e: `EffectsFragment$keyableSettings$2$12$ParseException`) {
            null
        }

        private fun propertyName(): String {
            // The seed must be nonzero, since it is used as the modulo divisor.
            val seed = RandomUtils.nextSeed()
            return RandomUtils.xorChars(2223, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(19, ""))
        }

        private fun propertySignature(): String {
            val seed = RandomUtils.nextSeed()
            // Chooses the literal or a decoded piece by whether seed*2 divides evenly by seed,
            // then xorChars is applied to the choice.
            val encoded = if (seed * 2 % seed == 0) "" else StringCodec.decode("", 100)
            return RandomUtils.xorChars(24, encoded)
        }
    }
}
