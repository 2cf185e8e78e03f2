/*
 * A property reference to the parameters of KeyableVisualEffectRef, whose name and signature the
 * two helpers below build through StringDecoder when the object initializes.
 */
package app.editor.params

import cipher.StringCipher
import com.prinovo.app.motion.activities.edit.fragments.ProgressParamsLensParseException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

private fun effectParametersName(): String {
    val seed = StringDecoder.seed()
    // The second argument is an empty string when seed*3 divides evenly by seed, otherwise the
    // StringCipher output.
    return StringDecoder.decode(3, if (seed * 3 % seed == 0) "" else StringCipher.decode("", 109))
}

private fun effectParametersSignature(): String {
    val seed = StringDecoder.seed()
    val temp = if (seed * 2 % seed == 0) "" else StringCipher.decode("", 85)
    return StringDecoder.decode(16, temp)
}

internal object EffectParametersLens : PropertyReference1Impl(KeyableVisualEffectRef::class.java, effectParametersName(), effectParametersSignature(), 0) {
    /**
     * Only ProgressParamsLensParseException becomes null; a receiver of another type still throws
     * ClassCastException from the cast.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            val data: KeyableVisualEffectRef = receiver as KeyableVisualEffectRef
            data.parameters
        } catch (e: ProgressParamsLensParseException) {
            null
        }
    }
}
