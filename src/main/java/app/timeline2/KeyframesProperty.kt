/*
 * Gives a Kotlin reflection property reference for the keyframes of a Keyable, so callers can read
 * that value through the property-reference interface.
 */
package app.timeline2

import app.timeline2.ObfuscatedStrings
import com.prinovo.app.motion.scene.Keyable
import kotlin.jvm.internal.PropertyReference1Impl
import app.timeline2.StringLookup

// Property reference to Keyable.keyframes; name and signature are decoded at load time.
internal object KeyframesProperty : PropertyReference1Impl(
    Keyable::class.java,
    StringLookup.seed().let { seed -> StringLookup.decode(6, if (seed * 3 % seed == 0) "" else ObfuscatedStrings.decr("", 9)) },
    StringLookup.seed().let { seed -> StringLookup.decode(65, if (seed * 2 % seed != 0) ObfuscatedStrings.decr("", 111) else "") },
    0
) {
    override fun get(receiver: Any?): Any? {
        // The receiver is cast to Keyable, so any other receiver type throws ClassCastException.
        return (receiver as Keyable<*>).keyframes
    }
}
