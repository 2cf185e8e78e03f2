/*
 * Adds a new effect instance, optionally seeded from a preset, to a scene element, as a
 * scene-and-element transform. buildEffectElement first sends an EffectScope event to the editor's
 * presenter. It then picks a fresh key, builds a KeyableVisualEffectRef from the effect's
 * parameter defaults and merges in the preset's keyframes, which are fitted to the element's
 * duration. Finally it adds the new ref to the element's effect map and order and reports the
 * result. invoke wraps this and turns the named IOException into null.
 */
package app.editor.params

import app.wellafen.StringTable
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$addEffect$3$IOException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.getDefaultKeyableUserParameterValue
import com.prinovo.app.motion.scene.visualeffect.EffectPreset
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.adjustForTiming
import com.prinovo.app.motion.scene.visualeffect.nextEffectInstanceId

import util.StringDecoder
internal class EffectPresetElementBuilder(
    private val editor: EffectsEditor,
    private val effect: VisualEffect,
    private val preset: EffectPreset?
) :
    Function2<Scene, SceneElement, SceneElement?> {

    fun buildEffectElement(scene: Scene, element: SceneElement): SceneElement {
        val presenter = editor.getPresenter()
        // The event carries the project id, the effect name, whether the effect id is in
        // StringTable.strings, the element's category and whether the effect is added without a
        // preset.
        val em = EffectScope(
            EffectsEditor.projectIdOf(editor),
            this@EffectPresetElementBuilder.effect.name,
            StringTable.strings.contains(this@EffectPresetElementBuilder.effect.id),
            categoryOf(element),
            this@EffectPresetElementBuilder.preset == null
        )
        presenter.onEvent(em)


        // New effect key: above every existing key and not below the next effect instance id
        val maxExisting = element.visualEffects.keys.maxOrNull() ?: 0L
        val baseNextId = maxExisting + 1
        val nextId = nextEffectInstanceId()
        // Example: with existing keys {3, 7} and nextEffectInstanceId() returning 5, baseNextId is
        // 8, so the key is max(8, 5) = 8.
        val unique = maxOf(baseNextId, nextId)

        var result = KeyableVisualEffectRef(
            this@EffectPresetElementBuilder.effect.id,
            unique,
            this@EffectPresetElementBuilder.effect.parameters.mapNotNull { p ->
                getDefaultKeyableUserParameterValue(p)?.let { p.name to it }
            }.toMap(),
            expanded = true
        )

        // If a preset is provided, merge its properties, adjusted to the element's duration, into the parameters
        this@EffectPresetElementBuilder.preset?.let { preset ->
            val presetKeyframes = adjustForTiming(
                preset.properties,
                preset.timing,
                preset.timescale,
                element.endTime - element.startTime
            )
            // Map plus lets a preset keyframe override the default value of a parameter with the
            // same name; other defaults stay.
            result = result.copy(parameters = (
                result.parameters + presetKeyframes
            ))
        }

        // The new key goes at the end of visualEffectOrder, so the new effect comes last in the
        // ordering.
        val finalElement = element.copy(
            visualEffects = (element.visualEffects + (unique to result)),
            visualEffectOrder = (element.visualEffectOrder + unique)
        )
        val i4 = StringDecoder.table.randomInt()
        EffectStateReporter.report(finalElement, StringDecoder.table.xorChars(if (i4 * 5 % i4 == 0) "" else StringDecoder.table.xorChars("", 61), 75))
        return finalElement
    }

    /**
     * Null tells the caller the effect could not be added; any other exception still propagates.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            buildEffectElement(scene, element)
        } catch (e: `EffectsFragment$addEffect$3$IOException`) {
            null
        }
    }
}
