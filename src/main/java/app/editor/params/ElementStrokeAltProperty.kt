/*
 * Exposes SceneElement's stroke as a property reference, with name and signature strings produced
 * by StringDecoder.decode when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableLensForParam$13$ParseException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [SceneElement.stroke]. */
@Suppress("UNCHECKED_CAST")
internal object ElementStrokeAltProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 5 % seed != 0) RandomUtils.xorChars(123, "") else "" }, -11),
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(124, "") }, 5),
    0,
) {
    // A receiver that is not a SceneElement throws ClassCastException; only the named
    // ParseException becomes null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).stroke
    } catch (e: `BorderAndShadowFragment$keyableLensForParam$13$ParseException`) {
        null
    }
}
