/*
 * Runs as a no-argument callback that notifies the selection state held in the shared reference
 * and then ends editing on the fragment; an EffectClearParseException makes it return null instead
 * of Unit.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EffectClearParseException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import selection.SelectionController

internal class ClearElementAction(
    private val elementRef: Ref.ObjectRef<SelectionController.SelectionState>,
    private val fragment: EffectSettingsFragment
) : Function0<Unit?> {

    override operator fun invoke(): Unit? {
        return try {
            // The reference is read when the callback runs, and a null element skips only the
            // notification, not the clearing.
            elementRef.element?.let { it.onStateChanged() }
            EffectSettingsFragment.clearEditing(fragment, false)
            Unit
        } catch (e: EffectClearParseException) {
            null
        }
    }
}
