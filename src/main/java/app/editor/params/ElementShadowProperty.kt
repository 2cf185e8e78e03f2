/*
 * Exposes SceneElement's dropShadow as a property reference, with name and signature strings from
 * RandomUtils.xorChars built when the object is set up.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableLensForParam$9$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [SceneElement.dropShadow]. */
internal object ElementShadowProperty : PropertyReference1Impl(
    SceneElement::class.java,
    RandomUtils.xorChars(32, RandomUtils.seed().let { seed -> if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(41, "") }),
    RandomUtils.xorChars(113, RandomUtils.seed().let { seed -> if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(88, "") }),
    0,
) {
    // A wrong receiver type throws an uncaught ClassCastException; only the named
    // ArrayOutOfBoundsException is mapped to null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).dropShadow
    } catch (e: `BorderAndShadowFragment$keyableLensForParam$9$ArrayOutOfBoundsException`) {
        null
    }
}
