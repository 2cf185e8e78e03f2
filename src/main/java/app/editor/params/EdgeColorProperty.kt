/*
 * Exposes KeyableEdgeDecoration's color as a property reference, with name and signature strings
 * from RandomUtils.xorChars built when the object is first used.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableLensForParam$2$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [KeyableEdgeDecoration.color]. */
@Suppress("UNCHECKED_CAST")
internal object EdgeColorProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    RandomUtils.xorChars(3481, RandomUtils.seed().let { seed -> if (seed * 3 % seed != 0) RandomUtils.xorChars(5, "") else "" }),
    RandomUtils.xorChars(135, RandomUtils.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode("", 83) else "" }),
    0,
) {
    // A receiver that is not a KeyableEdgeDecoration throws ClassCastException; only the named
    // ArrayOutOfBoundsException becomes null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableEdgeDecoration).color
    } catch (e: `BorderAndShadowFragment$keyableLensForParam$2$ArrayOutOfBoundsException`) {
        null
    }
}
