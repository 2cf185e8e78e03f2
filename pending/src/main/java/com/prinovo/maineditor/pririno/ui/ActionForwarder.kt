/*
 * Adapts a no-argument function call into a dismiss request on the view model.
 */
package com.prinovo.maineditor.pririno.ui

class ActionForwarder(private val viewModel: PririNoViewModel) : () -> Unit {
    override fun invoke() {
        onAction()
    }

    private fun onAction() {
        viewModel.onDismiss()
    }
}
