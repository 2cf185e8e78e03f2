/*
 * Reloads the panel's selected element and picker from SceneHelpers, the counterpart to
 * ClearPanelAction, which nulls them.
 */
package app.editor.params

import app.motion.time.SceneHelpers

internal class RefreshPanelAction(
    private val panel: EditPanelController
) : Function0<Unit> {

    override fun invoke() {
        refreshPanel()
    }

    fun refreshPanel() {
        panel.selectedElement = SceneHelpers.getFragmentSelectedElement(panel)
        panel.picker = SceneHelpers.getFragmentPicker(panel)
    }

}
