/*
 * Gathers the element's visual effects, in their ordering, whose ids are not in
 * StringTable.strings, and passes that list to EffectStateReporter.setEffects. invoke wraps this,
 * returning null on the named exception and Unit otherwise.
 */
package app.editor.params

import app.wellafen.StringTable
import com.prinovo.app.motion.activities.edit.fragments.`EffectsFragment$onOverflowClick$1$5$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.getVisualEffectsInOrder
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef

internal class HiddenEffectFilterTask(private val element: SceneElement) : Function0<Unit?> {

    override fun invoke(): Unit? {
        try {
            filterHiddenEffects()
        } catch (e: `EffectsFragment$onOverflowClick$1$5$ArrayOutOfBoundsException`) {
            return null
        }
        return Unit
    }

    fun filterHiddenEffects() {
        val elements = ArrayList<KeyableVisualEffectRef>()

        for (obj in element.getVisualEffectsInOrder()) {
            // A ref of any other type throws ClassCastException, which the catch in invoke does
            // not handle.
            val effectRef = obj as KeyableVisualEffectRef
            if (!StringTable.strings.contains(effectRef.id)) {
                elements.add(effectRef)
            }
        }

        // The list is passed even when empty, which replaces whatever the reporter held before.
        EffectStateReporter.setEffects(elements)
    }
}
