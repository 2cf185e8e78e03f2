/*
 * Callback that toggles the received element's preset selection through the view model's
 * togglePresetSelection.
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class ItemSelectAction(
    private val viewModel: PririNoViewModel
) : (SceneElementRef) -> Unit {
    override fun invoke(item: SceneElementRef) {
        viewModel.togglePresetSelection(item)
    }
}
