/*
 * Property reference to the direction of a KeyableEdgeDecoration. DirectionUpdater joins it to the
 * border lens and takes its returnType as the type of the composed path.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
// Property name and getter signature are decoded at construction.
internal object StrokeDirectionProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    run {
        /**
         * Both run blocks run once at object initialization. A zero seed would make % throw
         * ArithmeticException.
         */
        val seed = StringDecoder.Table.seed()
        (StringDecoder.Table::xorChars)(if (seed * 5 % seed == 0) "" else (StringDecoderAlt.Decoder::xorChars)(72, ""), 212)
    },
    run {
        val seed = StringDecoder.Table.seed()
        (StringDecoder.Table::xorChars)(if (seed * 2 % seed == 0) "" else (StringDecoder.Table::xorChars)("", 2), 144)
    },
    0){
    // Returns the receiver's direction. A receiver of another type throws ClassCastException,
    // which is not the caught type.
    override fun get(receiver: Any?): Any? {
        try {
            return (receiver as KeyableEdgeDecoration).direction
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`){}
        return null
    }
}
