package app.editor.params

import app.editor.params.KeyframeHelper

internal class RefreshPanelAction(
    private val panel: EditPanelController
) : Function0<Unit> {

    override fun invoke() {
        refreshPanel()
    }

    fun refreshPanel() {
        panel.selectedElement = KeyframeHelper.getFragmentSelectedElement(panel)
        panel.picker = KeyframeHelper.getFragmentPicker(panel)
    }

}
