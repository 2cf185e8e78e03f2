package app.editor.params

import app.undo.UndoHistory

private class EnsureEditorIdleAction(
    private val editor: EffectsEditor,
) : () -> Unit {
    override fun invoke() {
        editor.pendingObserver.onStateChanged()
        // The result of this comparison is not used.
        editor.pendingObserver == UndoHistory.NoOpObserver
        editor.clearEditing(false)
    }
}
