/*
 * Gives read access to the parameters map of a KeyableVisualEffectRef through a singleton Kotlin
 * property reference. Its name and signature strings are computed when the object is first
 * initialized, and its flags are 0.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$keyableLensForParam$7$IOException`
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to KeyableVisualEffectRef.parameters
internal object KeyableEffectParametersProperty : PropertyReference1Impl(
    KeyableVisualEffectRef::class.java,
    StringDecoderAlt.decoder.randomInt().let { i ->
        StringDecoderAlt.decoder.xorChars(58, if (i * 5 % i != 0) StringDecoderAlt.decoder.xorChars(69, "") else "")
    },
    StringDecoderAlt.decoder.randomInt().let { i1 ->
        StringDecoderAlt.decoder.xorChars(17, if (i1 * 2 % i1 == 0) "" else StringDecoderAlt.decoder.xorChars(13, ""))
    },
    0
) {
    // The cast is not guarded, so any other receiver type throws ClassCastException. Only the
    // named IOException is turned into null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableVisualEffectRef).parameters
    } catch (e: `EffectsFragment$keyableLensForParam$7$IOException`) {
        null
    }
}
