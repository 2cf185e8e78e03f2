/*
 * When invoked, refreshes the editor's keyed state, writes the ref's parameters into the effect at
 * the stored position of the current scene element, reports the new element, then refreshes the
 * scene.
 */
package app.editor.params

import com.prinovo.app.motion.scene.visualEffectAtPosition
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import app.motion.time.SceneHelpers
import codec.StringCodec

internal class EffectApplyAction(
    private val editor: EffectsEditor,
    private val index: Int,
    private val ref: KeyableVisualEffectRef
) : () -> Unit {
    override fun invoke() {
        editor.refreshKeyedState()
        // Adding a pair keyed by the effect's instanceId replaces that map entry and leaves the
        // other effects as they were.
        SceneHelpers.updateSceneElement(editor) { scene, element ->
            // Replace the parameters of the effect at this position with the ref's parameters
            val el = element.copy(
                visualEffects = element.visualEffects + (element.visualEffectAtPosition(index).instanceId to element.visualEffectAtPosition(
                    index
                ).copy(
                    parameters = ref.parameters
                ))
            )
            report(el, StringCodec.decode("", 5), index, null);
            el
        }
        editor.refreshScene()
    }
}
