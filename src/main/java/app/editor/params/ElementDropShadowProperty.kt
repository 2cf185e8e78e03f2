/*
 * Exposes SceneElement's dropShadow as a property reference, with name and signature strings
 * produced by StringDecoder.decode when the object is set up.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$keyableLensForParam$7$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils

/** Property reference to [SceneElement.dropShadow]. */
internal object ElementDropShadowProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 2 % seed != 0) RandomUtils.xorChars(32, "") else "" }, -57),
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 4 % seed != 0) StringDecoder.decode("", 106) else "" }, 351),
    0,
) {
    // A receiver that is not a SceneElement throws ClassCastException; only the named
    // ArrayOutOfBoundsException gives null.
    override fun get(receiver: Any?): Any? = try {
        (receiver as SceneElement).dropShadow
    } catch (e: `BorderAndShadowFragment$keyableLensForParam$7$ArrayOutOfBoundsException`) {
        null
    }
}
