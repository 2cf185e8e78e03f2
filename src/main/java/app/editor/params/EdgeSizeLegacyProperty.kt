/*
 * Exposes KeyableEdgeDecoration's size as a property reference, with name and signature strings
 * taken from RandomUtils.xorChars when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableLensForParam$16$ParseException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [KeyableEdgeDecoration.size]. */
internal object EdgeSizeLegacyProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    RandomUtils.xorChars(429, RandomUtils.seed().let { seed -> if (seed * 4 % seed != 0) StringDecoder.decode("", 86) else "" }),
    RandomUtils.xorChars(-95, RandomUtils.seed().let { seed -> if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 32) }),
    0,
) {
    // A receiver that is not a KeyableEdgeDecoration throws ClassCastException; only the named
    // ParseException gives null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableEdgeDecoration).size
    } catch (e: `BorderAndShadowFragment$keyableLensForParam$16$ParseException`) {
        null
    }
}
