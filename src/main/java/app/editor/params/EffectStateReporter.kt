package app.editor.params

import app.logging2.logDebugObject
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getVisualEffectsInOrder

/**
 * Debug report of an element's visual effects after an edit of the effects list: the action,
 * the list position it touched (when given) and the effects in their order.
 */
object EffectStateReporter {
    @JvmStatic
    @JvmOverloads
    fun report(element: SceneElement, action: String, position: Int = -1) {
        logDebugObject {
            val at = if (position >= 0) " @$position" else ""
            "$action$at: " + element.getVisualEffectsInOrder().joinToString { effect ->
                "${effect.instanceId}:${effect.id}" + if (effect.hidden) " (hidden)" else ""
            }
        }
    }
}
