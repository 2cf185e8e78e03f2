/*
 * Property reference to the offset of a KeyableEdgeDecoration. Its name and signature arguments
 * are computed once, when the object is first initialized.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$2$valLens$1$Exception`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl

// Property name and getter signature are decoded at construction.
internal object StrokeOffsetProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    run {
        /**
         * The result of the remainder test on seed picks the second argument to xorChars. A zero
         * seed would throw ArithmeticException.
         */
        val seed = StringDecoderAlt.Decoder.seed()
        (StringDecoderAlt.Decoder::xorChars)(703, if (seed * 2 % seed == 0) "" else (StringDecoderAlt.Decoder::xorChars)(103, ""))
    },
    run {
        val seed = StringDecoderAlt.Decoder.seed()
        (StringDecoderAlt.Decoder::xorChars)(-94, if (seed * 5 % seed == 0) "" else (StringDecoderAlt.Decoder::xorChars)(104, ""))
    },
    0){
    // A receiver that is not a KeyableEdgeDecoration throws ClassCastException, which is not the
    // caught type.
    override fun get(receiver: Any?): Any? {
        try {
            return (receiver as KeyableEdgeDecoration).offset
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$2$valLens$1$Exception`){}
        return null
    }
}
