/*
 * Notifies the observer held in the shared reference, if there is one, and then turns off the
 * fragment's refresh suppression.
 */
package app.editor.params

import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

internal class ClearSelectionAction(private val selectionRef: Ref.ObjectRef<UndoHistory.Observer?>,
                                    private val settings: ParameterEditorFragment) :
        Function0<Unit> {

    override fun invoke() {
        if (selectionRef.element != null) selectionRef.element!!.onStateChanged()
        ParameterEditorFragment.setRefreshSuppressed(settings, suppressed = false)
    }
}
