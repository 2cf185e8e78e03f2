/*
 * Builds a two-argument function that takes a scene and an element and returns a copy of the
 * element with its edge decoration offset keyframed to a fixed vector. invoke casts both arguments
 * and hands them to update. update joins the supplied lens with EdgeOffsetProperty into a
 * PropertyPath and rewrites the element's Keyable<Vector2D> through it. A ParseException raised on
 * the way gives null instead of escaping.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import app.lens.Lens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onPreviewMotion$1$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Sets the edge decoration offset reached through [lens] to [vector] at the fragment's current time. */
@Suppress("UNCHECKED_CAST")
internal class SceneElementLambda(
    private val lens: Lens<SceneElement, KeyableEdgeDecoration>,
    private val fragment: BorderAndShadowFragment,
    private val vector: Vector2D
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun update(scene: Scene, element: SceneElement): SceneElement {
        var s = ""
        // parseInt of "0" is 0, so the else branch runs: outerLens becomes lens and step becomes
        // 2.
        val parseInt = Integer.parseInt("0")
        val noPath: Lens<SceneElement, Keyable<Vector2D>>? = null
        val step: Int
        val s1: String
        val outerLens: Lens<SceneElement, KeyableEdgeDecoration>?
        if (parseInt != 0) {
            step = 7
            s1 = ""
            outerLens = null
        } else {
            outerLens = lens
            s1 = ""
            step = 2
        }
        val offsetProperty: EdgeOffsetProperty?
        if (step != 0) {
            offsetProperty = EdgeOffsetProperty
        } else {
            offsetProperty = null
            s = s1
        }
        // modify applies the block to the keyable found at SceneElement, then lens, then offset,
        // and gives back the rebuilt element, which is cast to SceneElement.
        return (if (Integer.parseInt(s) == 0)
            PropertyPath(SceneElement::class, offsetProperty!!.returnType, outerLens, offsetProperty)
        else noPath)!!.modify(element) { keyable: Keyable<Vector2D> ->
            try {
                // The new keyframe uses the fractional element time that SceneHelpers reports for
                // the fragment, with vector as its value.
                keyable.copyWithValueForTime(
                    scene, element, SceneHelpers.getElementFractionalTime(fragment),
                    vector
                )
            } catch (e: `BorderAndShadowFragment$onPreviewMotion$1$ParseException`) {
                // A ParseException here makes the block return null for the keyable, so update
                // does not abort.
                null
            }
        } as SceneElement
    }

    /**
     * Any argument of the wrong type raises ClassCastException, which is not caught; only
     * ParseException is turned into null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = try {
        update(p1 as Scene, p2 as SceneElement)
    } catch (e: `BorderAndShadowFragment$onPreviewMotion$1$ParseException`) {
        null
    }
}
