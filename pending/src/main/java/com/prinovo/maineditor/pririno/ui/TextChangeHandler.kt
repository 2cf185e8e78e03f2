/*
 * Callback bound to one preset that renames it through the view model with each name it receives.
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class TextChangeHandler(
    private val viewModel: PririNoViewModel,
    private val item: SceneElementRef
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.renamePreset(item, name)
    }
}
