/*
 * Property reference to the color of a KeyableEdgeDecoration. Its name and signature arguments are
 * computed once, on first initialization of the object.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableSettings$4$2$Exception`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl

// Property name and getter signature are decoded at construction.
internal object StrokeColorProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    run {
        /**
         * The remainder test on seed chooses the second argument to xorChars. A zero seed would
         * throw ArithmeticException from %.
         */
        val seed = StringDecoderAlt.Decoder.seed()
        (StringDecoderAlt.Decoder::xorChars)(62, if (seed * 3 % seed != 0) (StringDecoderAlt.Decoder::xorChars)(57, "") else "")
    },
    run {
        val seed = StringDecoderAlt.Decoder.seed()
        (StringDecoderAlt.Decoder::xorChars)(-7, if (seed * 3 % seed != 0) (StringDecoderAlt.Decoder::xorChars)(51, "") else "")
    },
    0){
    // The receiver is cast to KeyableEdgeDecoration; a receiver of another type throws
    // ClassCastException, which is not caught here.
    override fun get(receiver: Any?): Any? {
        try {
            return (receiver as KeyableEdgeDecoration).color
        } catch (e: `BorderAndShadowFragment$keyableSettings$4$2$Exception`){}
        return null
    }
}
