/*
 * Once the scene's activity is ready, passes the element's effects in order to setEffects; the
 * element is the one captured at construction.
 */
package app.editor.params

import activityhost.RunPolicy
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getVisualEffectsInOrder

internal class EffectsOrderDialogAction(
    private val editor: EffectsEditor,
    private val element: SceneElement
) : () -> Unit {
    override fun invoke() {
        editor.scene.runWhenActivityReady(RunPolicy.DEFAULT) { activity ->
            setEffects(element.getVisualEffectsInOrder())
        }
    }
}
