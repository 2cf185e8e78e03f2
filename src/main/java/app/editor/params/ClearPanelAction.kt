/*
 * Resets the panel's selection, notifying the undo observer before the picker and selected element
 * are nulled.
 */
package app.editor.params

internal class ClearPanelAction(
    private val panel: EditPanelController
) : Function0<Unit> {

    override fun invoke() {
        clear()
    }

    fun clear() {
        panel.undoObserver?.onStateChanged()
        panel.picker = null
        panel.selectedElement = null
    }

}
