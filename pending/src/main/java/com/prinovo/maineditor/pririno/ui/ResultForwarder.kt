/*
 * Forwards a chosen link card to the view model as the selected preset, adapting a one-argument
 * callback.
 */
package com.prinovo.maineditor.pririno.ui

import app.content.LinkCard

class ResultForwarder(private val viewModel: PririNoViewModel) : (LinkCard) -> Unit {
    override fun invoke(card: LinkCard) {
        onResult(card)
    }

    private fun onResult(card: LinkCard) {
        viewModel.onPresetSelected(card)
    }
}
