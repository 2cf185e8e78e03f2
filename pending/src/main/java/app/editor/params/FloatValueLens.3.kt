/*
 * Property reference that reads floatValue from a KeyableUserParameterValue. Its name and
 * signature come from the two helper functions below, which decode them at runtime.
 */
package app.editor.params

import cipher.StringCipher
import com.prinovo.app.motion.activities.edit.fragments.ProgressValueLensParseException
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/**
 * Runs once, when the object is first initialised, to give the reference its property name. The
 * signature comes from the next function in the same way.
 */
private fun floatValueLensName(): String {
    val seed = StringCipher.seed()
    return StringCipher.decode(if (seed * 3 % seed != 0) StringDecoder.decode(9, "") else "", 2709)
}

private fun floatValueLensSignature(): String {
    val seed = StringCipher.seed()
    val temp = if (seed * 4 % seed != 0) StringDecoder.decode(52, "") else ""
    return StringCipher.decode(temp, 1025)
}

internal object FloatValueLens : PropertyReference1Impl(KeyableUserParameterValue::class.java, floatValueLensName(), floatValueLensSignature(), 0) {
    override fun get(receiver: Any?): Any? {
        // A receiver of another type throws ClassCastException. Only
        // ProgressValueLensParseException is caught, and it is mapped to null.
        return try {
            (receiver as KeyableUserParameterValue).floatValue
        } catch (e: ProgressValueLensParseException) {
            null
        }
    }
}
