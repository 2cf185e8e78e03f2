/*
 * Exposes the view model's selectCurrentPreset as a no-argument function value, also callable as
 * refresh().
 */
package com.prinovo.maineditor.pririno.ui

internal class RefreshRef(private val receiver: PririNoViewModel) : () -> Unit {
    fun refresh() {
        receiver.selectCurrentPreset()
    }

    override fun invoke() {
        refresh()
    }
}
