/*
 * Callback that calls clearPresetData on the view model and is passed to the rename dialog.
 */
package com.prinovo.maineditor.pririno.ui

internal class DismissAction(
    private val viewModel: PririNoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearPresetData()
    }

}
