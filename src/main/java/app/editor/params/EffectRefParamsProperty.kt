/*
 * Exposes KeyableVisualEffectRef.parameters as a property reference. Its name and signature
 * strings are built by StringDecoder when the object initializes.
 */
package app.editor.params

import app.editor.params.StringDecoderAlt
import util.StringDecoder
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import kotlin.jvm.internal.PropertyReference1Impl

private object EffectRefParamsProperty : PropertyReference1Impl(
    KeyableVisualEffectRef::class.java,
    StringDecoder.seed().let { seed ->
        StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoderAlt.decode(2, ""), 75)
    },
    StringDecoder.seed().let { seed ->
        StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode("", 13) else "", 93)
    },
    0
) {
    // Uses a hard cast, so a receiver that is not a KeyableVisualEffectRef, or a null receiver,
    // makes get throw.
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyableVisualEffectRef).parameters
    }

}
