package app.editor.params

import app.selection.SelectionTracker
import kotlin.jvm.internal.Ref

internal class ClearSelectionAction(private val selectionRef: Ref.ObjectRef<SelectionTracker.SelectionState?>,
                                    private val settings: ParameterEditorFragment) :
        Function0<Unit> {

    override fun invoke() {
        if (selectionRef.element != null) selectionRef.element!!.clear()
        ParameterEditorFragment.setRefreshSuppressed(settings, suppressed = false)
    }
}
