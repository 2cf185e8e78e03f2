/*
 * Finishes an edit: notifies whatever observer the shared Ref holds, skipping the call when it is
 * null, then leaves editing mode.
 */
package app.editor.params

import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

private class ClearEffectRefAction(
    private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val editor: EffectsEditor,
) : () -> Unit {
    override fun invoke() {
        observerRef.element?.onStateChanged()
        editor.clearEditing(false)
    }
}
