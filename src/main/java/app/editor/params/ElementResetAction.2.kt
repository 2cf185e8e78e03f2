/*
 * Runs after an element reset: it notifies the undo observer, if one is set, and then turns off
 * refresh suppression on the settings fragment.
 */
package app.editor.params

import app.editor.params.ParameterEditorFragment as LiveShapeSettings
import app.undo.UndoHistory
import kotlin.jvm.internal.Ref

class ElementResetAction(
    private val observerRef: Ref.ObjectRef<UndoHistory.Observer?>,
    private val settings: LiveShapeSettings
) : () -> Unit {
    override fun invoke() {
        // The holder is read at call time, so an observer assigned after construction is still
        // used.
        val observer = observerRef.element
        if (observer != null) {
            observer.onStateChanged()
        }
        LiveShapeSettings.setRefreshSuppressed(settings, false)
    }
}
