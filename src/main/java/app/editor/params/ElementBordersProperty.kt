/*
 * Exposes SceneElement's borders as a property reference, with name and signature strings from
 * RandomUtils.xorChars.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableSettings$2$1$Exception`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [SceneElement.borders]. */
internal object ElementBordersProperty : PropertyReference1Impl(
    SceneElement::class.java,
    RandomUtils.xorChars(105, RandomUtils.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 49) }),
    RandomUtils.xorChars(1, RandomUtils.seed().let { seed -> if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(24, "") }),
    0,
) {
    // A receiver that is not a SceneElement throws ClassCastException; only the named Exception
    // subtype is turned into null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).borders
    } catch (e: `BorderAndShadowFragment$keyableSettings$2$1$Exception`) {
        null
    }
}
