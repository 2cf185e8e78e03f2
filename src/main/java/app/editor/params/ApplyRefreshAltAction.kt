/*
 * Same steps as ApplyRefreshAction: the picker becomes the selection, then refresh suppression is
 * switched on.
 */
package app.editor.params

import app.motion.time.SceneHelpers

/**
 * Stores the fragment's current selection and suppresses refreshes.
 */
class ApplyRefreshAltAction(private val fragment: ParameterEditorFragment) : Function0<Unit> {
    override fun invoke() {
        ParameterEditorFragment.setSelection(
            fragment,
            SceneHelpers.getFragmentPicker(fragment)
        )
        ParameterEditorFragment.setRefreshSuppressed(fragment, true)
    }
}
