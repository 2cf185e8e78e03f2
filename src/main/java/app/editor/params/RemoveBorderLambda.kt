/*
 * Builds a two-argument function that returns a copy of an element with one border removed. The
 * border is picked by index i. invoke casts its arguments and calls removeBorder. A
 * NullPointerException of the named type becomes null.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onBorderSettingsClick$2$1$NullPointerException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Removes the border at index [i] from the element. */
internal class RemoveBorderLambda(
    private val i: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    fun removeBorder(scene: Scene, element: SceneElement): SceneElement {
        // parseInt of "0" is 0, so list is element.borders, self is this and step is 2.
        val parseInt = Integer.parseInt("0")
        val decoration: KeyableEdgeDecoration? = null
        val step: Int
        val list: List<KeyableEdgeDecoration>?
        val self: RemoveBorderLambda?
        if (parseInt != 0) {
            step = 8
            list = null
            self = null
        } else {
            list = element.borders
            self = this
            step = 2
        }
        // step is 2, so border is borders[i]. An i outside 0 until borders.size throws
        // IndexOutOfBoundsException, which is not caught here.
        val border = if (step != 0) list!![self!!.i] else decoration
        // minus removes only the first entry equal to border. With borders [a, b, a] and i = 2,
        // the result is [b, a]: the first a goes, not the one at index 2.
        return element.copy(borders = element.borders.minus(border) as List<KeyableEdgeDecoration>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = try {
        removeBorder(p1 as Scene, p2 as SceneElement)
    } catch (e: `BorderAndShadowFragment$onBorderSettingsClick$2$1$NullPointerException`) {
        null
    }
}
