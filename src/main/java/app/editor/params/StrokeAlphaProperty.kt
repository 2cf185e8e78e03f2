/*
 * Property reference to the alpha of a KeyableEdgeDecoration. Its name and signature arguments are
 * computed once, when the object is first initialized.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lens$1$Exception`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
// Property name and getter signature are decoded at construction.
internal object StrokeAlphaProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    run {
        /**
         * The seed decides which input xorChars receives by testing whether a multiple of it
         * divides evenly. A seed of 0 would make % throw ArithmeticException during
         * initialization.
         */
        val seed = StringDecoder.Table.seed()
        (StringDecoder.Table::xorChars)(if (seed * 5 % seed != 0) (StringDecoderAlt.Decoder::xorChars)(19, "") else "", 4)
    },
    run {
        val seed = StringDecoder.Table.seed()
        (StringDecoder.Table::xorChars)(if (seed * 4 % seed == 0) "" else (StringDecoder.Table::xorChars)("", 44), -23)
    },
    0){
    // A receiver that is not a KeyableEdgeDecoration throws ClassCastException, which is not the
    // caught type.
    override fun get(receiver: Any?): Any? {
        try {
            return (receiver as KeyableEdgeDecoration).alpha
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$lens$1$Exception`){}
        return null
    }
}
