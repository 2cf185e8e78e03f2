/*
 * Exposes the parameters property of KeyableVisualEffectRef as a reflective one-argument property
 * reference for use in lens paths. The name and signature given to the base class come from the
 * private helper functions when the object is first initialised.
 */
package app.editor.params

import cipher.StringCipher
import com.prinovo.app.motion.activities.edit.fragments.EffectParamsLensException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

private fun effectRefParamsName(): String {
    val seed = StringDecoder.seed()
    return StringDecoder.decode(4, if (seed * 2 % seed != 0) StringCipher.decode("", 42) else "")
}

private fun effectRefParamsSignature(): String {
    val seed = StringDecoder.seed()
    val temp = if (seed * 4 % seed != 0) StringCipher.decode("", 33) else ""
    return StringDecoder.decode(191, temp)
}

internal object EffectRefParametersLens : PropertyReference1Impl(KeyableVisualEffectRef::class.java, effectRefParamsName(), effectRefParamsSignature(), 0) {
    override fun get(receiver: Any?): Any? {
        return try {
            // The unchecked cast throws ClassCastException for other receiver types; only
            // EffectParamsLensException is turned into null.
            val data: KeyableVisualEffectRef = receiver as KeyableVisualEffectRef
            data.parameters
        } catch (e: EffectParamsLensException) {
            null
        }
    }
}
