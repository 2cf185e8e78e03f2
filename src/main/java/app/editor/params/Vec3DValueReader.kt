/*
 * Exposes the vec3DValue property of KeyableUserParameterValue as a Kotlin property reference with
 * a single shared INSTANCE. The name and signature for the superclass come from companion helpers
 * that apply RandomUtils.xorChars to a seed-selected string. The get method casts the receiver and
 * reads vec3DValue. One named exception type makes either construction or reading yield null.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableSettings$2$8$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

// Property reference to KeyableUserParameterValue.vec3DValue; name and signature are decoded at runtime.
class Vec3DValueReader : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    propertyName(),
    propertySignature(),
    0
) {
    /**
     * Only the named exception is turned into null; other exceptions leave this method.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableUserParameterValue).vec3DValue
        } catch (e: `EffectsFragment$keyableSettings$2$8$ArrayOutOfBoundsException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: Vec3DValueReader? = try {
            Vec3DValueReader()
        } catch (e: `EffectsFragment$keyableSettings$2$8$ArrayOutOfBoundsException`) {
            null
        }

        private fun propertyName(): String {
            // The seed must be nonzero, because it serves as the modulo divisor.
            val seed = RandomUtils.nextSeed()
            return RandomUtils.xorChars(9, if (seed * 3 % seed == 0) "" else StringCodec.decode("", 95))
        }

        private fun propertySignature(): String {
            val seed = RandomUtils.nextSeed()
            // Either the literal or an xorChars result is selected by the seed*2 test, then
            // xorChars is applied again.
            val encoded = if (seed * 2 % seed != 0) RandomUtils.xorChars(24, "") else ""
            return RandomUtils.xorChars(67, encoded)
        }
    }
}
