/*
 * Flips the hidden flag of one visual effect on a scene element and returns the updated element.
 * The typed invoke finds the effect by position, copies it with hidden negated, and stores it back
 * under its instanceId. It then copies the element with the new effects, reports it, and returns
 * it. The untyped invoke casts both arguments and maps the named exception to null.
 */
package app.editor.params

import codec.StringCodec
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$onToggleVisibility$2$ParseException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.visualEffectAtPosition
import kotlin.jvm.internal.Lambda
import util.RandomUtils

class VisibilityToggler(
    private val effectIndex: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    fun invoke(scene: Scene, element: SceneElement): SceneElement {
        val targetEffect = visualEffectAtPosition(element, effectIndex)
        // Toggling twice restores the original hidden value.
        val copiedEffect = targetEffect.copy(hidden = !targetEffect.hidden)
        // A pair whose key is already present replaces that entry, so the toggled effect takes the
        // place of the old one rather than being added beside it.
        val updatedEffects = element.visualEffects.plus(targetEffect.instanceId to copiedEffect)
        val updatedElement = element.copy(visualEffects = updatedEffects)
        val seed = RandomUtils.nextSeed()
        // The updated element is passed to EffectStateReporter.report before it is returned.
        EffectStateReporter.report(
            updatedElement,
            RandomUtils.xorChars(-82, if (seed * 2 % seed != 0) StringCodec.decode("", 116) else "")
        )
        return updatedElement
    }

    override fun invoke(scene: Any?, element: Any?): Any? {
        return try {
            invoke(scene as Scene, element as SceneElement)
        } catch (e: `EffectsFragment$onToggleVisibility$2$ParseException`) {
            null
        }
    }
}
