/*
 * This scene update copies the visual effect at a given position within an element. It gives the
 * copy a new instance id, adds it to the effect map and the end of the effect order, then reports
 * the resulting element.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.visualEffectAtPosition
import com.prinovo.app.motion.scene.visualeffect.nextEffectInstanceId

internal class AddEffectInstanceLambda(private val position: Int) : (Scene, SceneElement) -> SceneElement{
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement{
        return addVisualEffect(p1, p2)
    }
    fun addVisualEffect(scene: Scene, element: SceneElement): SceneElement{
    // The new instance id must exceed both the element's existing ids and the global counter
    val nextInstanceIdBase = ((element.visualEffects.keys.maxOrNull() ?: 0L) + 1).toLong()
    val instanceId = nextEffectInstanceId()
    // For example, with existing ids 3 and 7 and a counter value of 5, the base is 8, so the copy
    // gets id 8. An element with no effects starts the base at 1.
    val value = maxOf(nextInstanceIdBase, instanceId)
    val copyOfElement = element.copy(visualEffects = element.visualEffects.plus(value to element.visualEffectAtPosition(this.position)
    .copy(instanceId = value)), visualEffectOrder = element.visualEffectOrder.plus(value))
    EffectStateReporter.report(copyOfElement, util.StringDecoder.h(2295, ""), this.position)
    return copyOfElement
  }
}
