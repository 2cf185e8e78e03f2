/*
 * Exposes vec2DValue of KeyableUserParameterValue as a Kotlin property reference with a shared
 * INSTANCE, for the preview path. The name and signature come from companion helpers. The get
 * method casts and reads the property. Its null-on-exception handling is tied to its own named
 * exception type, which is not the one Vec2DLensReader catches.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$onPreviewMotion$valLens$2$ParseException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

// Property reference to KeyableUserParameterValue.vec2DValue; name and signature are decoded at runtime.
class Vec2DPreviewReader : PropertyReference1Impl(
    KeyableUserParameterValue::class.java,
    propertyName(),
    propertySignature(),
    0
) {
    /**
     * A thrown named exception yields null; any other exception type is passed to the caller.
     */
    override fun get(value: Any?): Any? {
        return try {
            (value as KeyableUserParameterValue).vec2DValue
        } catch (e: `EffectsFragment$onPreviewMotion$valLens$2$ParseException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: Vec2DPreviewReader? = try {
            Vec2DPreviewReader()
        } catch (e: `EffectsFragment$onPreviewMotion$valLens$2$ParseException`) {
            null
        }

        private fun propertyName(): String {
            // The seed must be nonzero, because the modulo divides by it.
            val seed = StringCodec.seed()
            return StringCodec.decode(if (seed * 5 % seed != 0) StringCodec.decode("", 55) else "", 80)
        }

        private fun propertySignature(): String {
            val seed = StringCodec.seed()
            // Picks the literal when seed*5 divides evenly by seed, otherwise an xorChars result,
            // and then decodes the choice.
            val encoded = if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(99, "")
            return StringCodec.decode(encoded, 133)
        }
    }
}
