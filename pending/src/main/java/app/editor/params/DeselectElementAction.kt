package app.editor.params

import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

internal class DeselectElementAction(private val observerRef : Ref.ObjectRef<UndoHistory.Observer?>, private val fragment: BorderAndShadowFragment) : () -> Unit {

    override fun invoke() {
        deselectElement()
    }

    //Notifies the held observer, if any, and clears the editing flag
    private fun deselectElement() {
        observerRef.element?.onStateChanged()
        BorderAndShadowFragment.setEditingParameter(fragment, false)
    }
}
