/*
 * Exposes KeyableEdgeDecoration's size as a property reference, with name and signature strings
 * built by RandomUtils.xorChars when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onViewCreated$6$valLens$2$NullPointerException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [KeyableEdgeDecoration.size]. */
internal object EdgeSizeViewProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    RandomUtils.xorChars(945, RandomUtils.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode("", 9) else "" }),
    RandomUtils.xorChars(46, RandomUtils.seed().let { seed -> if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 117) }),
    0,
) {
    // A receiver of another type throws ClassCastException; only the named NullPointerException is
    // caught, giving null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableEdgeDecoration).size
    } catch (e: `BorderAndShadowFragment$onViewCreated$6$valLens$2$NullPointerException`) {
        null
    }
}
