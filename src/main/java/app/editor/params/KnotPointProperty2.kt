/*
 * Builds a property reference on KeyableCBKnot whose get returns the receiver's p. It passes an
 * empty name and a signature from KnotSignature, and get returns null when the named exception is
 * thrown.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$getEditingKeyableProperties$3$Exception`
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl

private object KnotPointProperty2: PropertyReference1Impl(com.prinovo.app.motion.scene.KeyableCBKnot::class.java, "", KnotSignature(), 0) {
    public override operator fun get(receiver: Any?): Any? {
        try {
            return (receiver as com.prinovo.app.motion.scene.KeyableCBKnot).p
        }
        catch (ex: `EditPointsFragment$getEditingKeyableProperties$3$Exception`) {
            return null
        }
    }
}

private fun KnotSignature(): String {
    // The test is the reverse of the other helpers: a zero remainder picks the plain argument.
    val seed = StringDecoderAlt.seed()
    return StringDecoderAlt.xorChars(
            187,
            if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 122)
    )
}
