/*
 * Exposes the locallyApplied property of KeyableVisualEffectRef as a reflective one-argument
 * property reference, so lens code can read it from any receiver. The property name and signature
 * passed to the base class come from the two private helper functions, evaluated once when the
 * object is initialised.
 */
package app.editor.params

import cipher.StringCipher
import com.prinovo.app.motion.activities.edit.fragments.ProgressLocallyAppliedLensIOException
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

private fun locallyAppliedName(): String {
    val seed = StringCipher.seed()
    return StringCipher.decode(if (seed * 3 % seed != 0) StringCipher.decode("", 79) else "", 3)
}

private fun locallyAppliedSignature(): String {
    val seed = StringCipher.seed()
    val temp = if (seed * 5 % seed == 0) "" else StringCipher.decode("", 38)
    return StringCipher.decode(temp, 90)
}

internal object LocallyAppliedLens : PropertyReference1Impl(KeyableVisualEffectRef::class.java, locallyAppliedName(), locallyAppliedSignature(), 0) {
    /**
     * The unchecked cast throws ClassCastException for a receiver of another type, which this
     * catch does not handle; only ProgressLocallyAppliedLensIOException is mapped to null.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            val data: KeyableVisualEffectRef = receiver as KeyableVisualEffectRef
            data.locallyApplied
        } catch (e: ProgressLocallyAppliedLensIOException) {
            null
        }
    }
}
