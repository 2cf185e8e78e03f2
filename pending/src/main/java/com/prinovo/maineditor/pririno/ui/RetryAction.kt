/*
 * Callback that calls deselectAll on the view model and is used as the retry handler.
 */
package com.prinovo.maineditor.pririno.ui

internal class RetryAction (
    private val viewModel: PririNoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deselectAll()
    }
}
