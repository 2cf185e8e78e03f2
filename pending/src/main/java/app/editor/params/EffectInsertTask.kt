/*
 * Resets one visual effect on the selected scene element to the default values of its parameters,
 * as a no-argument callable. invoke first refreshes the editor's keyed state, then gives
 * SceneHelpers.updateSceneElement a transform that finds the effect at index, rebuilds its
 * parameter map from the defaults of effect's parameters, stores it under effectId, reports the
 * changed element and returns it. After that the editor's scene is refreshed. The named
 * ParseException makes invoke return null instead of Unit.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$onEffectSettingsClickInternal$4$1$2$ParseException`
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.getDefaultKeyableUserParameterValue
import com.prinovo.app.motion.scene.visualEffectAtPosition
import com.prinovo.app.motion.scene.visualeffect.VisualEffect

import util.StringDecoder
internal class EffectInsertTask(
    private val editor: EffectsEditor,
    private val effectId: Long,
    private val index: Int,
    private val effect: VisualEffect
) : Function0<Unit?> {

    override fun invoke(): Unit? {
        try {
            editor.refreshKeyedState()
            SceneHelpers.updateSceneElement(editor) { _, selElement ->
                // Reset the effect at the given position to its default parameter values
                val selectedEffects = selElement.visualEffects
                val targetEffectRef = selElement.visualEffectAtPosition(index)
                val parameters1 = effect.parameters
                val parameters = ArrayList<Pair<String, KeyableUserParameterValue>>()
                for (parameter in parameters1) {
                    // A parameter without a default gives null and is left out, so it is missing
                    // from the new map rather than kept from the old one.
                    val keyableUserParameterValue = getDefaultKeyableUserParameterValue(parameter)
                    if (keyableUserParameterValue != null) {
                        parameters.add(parameter.name to keyableUserParameterValue)
                    }
                }
                // copy swaps in the whole map, so every keyed value the effect held before is
                // dropped.
                val keyableVisualEffectRef = targetEffectRef.copy(parameters = parameters.toMap())
                // Map plus replaces an entry already under effectId or adds a new one;
                // visualEffectOrder is left as it was.
                val updatedEffects = selectedEffects + (effectId to keyableVisualEffectRef)
                val selElementWIthEffects = selElement.copy(
                    visualEffects = updatedEffects
                )
                val i5 = StringDecoderAlt.decoder.randomInt()
                EffectStateReporter.report(
                    selElementWIthEffects,
                    StringDecoderAlt.decoder.xorChars(1113, if (i5 * 5 % i5 != 0) StringDecoder.table.xorChars("", 66) else ""),
                    index
                )
                // The returned copy is what updateSceneElement stores as the new selected element.
                selElementWIthEffects
            }
            // Runs only when the update finished without throwing, since the catch returns before
            // this line.
            editor.refreshScene()
        } catch (e: `EffectsFragment$onEffectSettingsClickInternal$4$1$2$ParseException`) {
            // Null tells the caller the reset failed; Unit means it succeeded.
            return null
        }
        return Unit
    }
}
