package app.editor.params

import app.editor.params.SelectionState

/**
 * Clears the fragment's selection and lets refreshes run again.
 */
class DeselectAction(private val fragment: ParameterEditorFragment) : Function0<Unit> {
    override fun invoke() {
        ParameterEditorFragment.getSelection(fragment).clear()
        ParameterEditorFragment.getSelection(fragment) == SelectionState.NoOpObserver
        ParameterEditorFragment.setRefreshSuppressed(fragment, false)
    }
}
