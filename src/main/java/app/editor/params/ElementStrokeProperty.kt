/*
 * Exposes SceneElement's stroke as a property reference, with name and signature strings from
 * RandomUtils.xorChars built when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableSettings$5$ParseException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [SceneElement.stroke]. */
internal object ElementStrokeProperty : PropertyReference1Impl(
    SceneElement::class.java,
    RandomUtils.xorChars(1769, RandomUtils.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode("", 25) else "" }),
    RandomUtils.xorChars(-9, RandomUtils.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode("", 98) else "" }),
    0,
) {
    // A wrong receiver type throws an uncaught ClassCastException; only the named ParseException
    // gives null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).stroke
    } catch (e: `BorderAndShadowFragment$keyableSettings$5$ParseException`) {
        null
    }
}
