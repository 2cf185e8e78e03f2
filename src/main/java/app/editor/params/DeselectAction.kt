package app.editor.params

import app.undo.UndoHistory

/**
 * Clears the fragment's selection and lets refreshes run again.
 */
class DeselectAction(private val fragment: ParameterEditorFragment) : Function0<Unit> {
    override fun invoke() {
        ParameterEditorFragment.getSelection(fragment).onStateChanged()
        ParameterEditorFragment.setSelection(fragment, UndoHistory.NoOpObserver)
        ParameterEditorFragment.setRefreshSuppressed(fragment, false)
    }
}
