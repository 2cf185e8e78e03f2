/*
 * Exposes KeyableEdgeDecoration's offset as a property reference; SceneElementLambda uses it and
 * its returnType as the last step of a PropertyPath.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onPreviewMotion$1$ParseException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [KeyableEdgeDecoration.offset]. */
@Suppress("UNCHECKED_CAST")
internal object EdgeOffsetProperty : PropertyReference1Impl(
    KeyableEdgeDecoration::class.java,
    RandomUtils.xorChars(5, RandomUtils.seed().let { seed -> if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 14) }),
    RandomUtils.xorChars(-2, RandomUtils.seed().let { seed -> if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(47, "") }),
    0,
) {
    // A receiver of the wrong type throws ClassCastException, which is not caught; only the named
    // ParseException becomes null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as KeyableEdgeDecoration).offset
    } catch (e: `BorderAndShadowFragment$onPreviewMotion$1$ParseException`) {
        null
    }
}
