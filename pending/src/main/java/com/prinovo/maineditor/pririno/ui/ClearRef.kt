/*
 * Exposes the view model's resetState as a no-argument function value, callable directly or
 * through clear().
 */
package com.prinovo.maineditor.pririno.ui

internal class ClearRef(private val receiver: PririNoViewModel) : () -> Unit {
    fun clear() {
        receiver.resetState()
    }

    override fun invoke() {
        clear()
    }
}
