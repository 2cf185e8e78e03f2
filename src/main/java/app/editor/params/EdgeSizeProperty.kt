/*
 * Exposes KeyableEdgeDecoration's size as a property reference, with name and signature strings
 * produced by StringDecoder.decode when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableSettings$6$ParseException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [KeyableEdgeDecoration.size]. */
internal object EdgeSizeProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 5 % seed != 0) RandomUtils.xorChars(63, "") else "" }, 144),
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 4 % seed != 0) StringDecoder.decode("", 52) else "" }, 667),
    0,
) {
    // A wrong receiver type throws an uncaught ClassCastException; the named ParseException alone
    // is mapped to null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableEdgeDecoration).size
    } catch (e: `BorderAndShadowFragment$keyableSettings$6$ParseException`) {
        null
    }
}
