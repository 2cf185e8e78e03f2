/*
 * Exposes the view model's openProjectEditor as a no-argument function value, also callable as
 * reload().
 */
package com.prinovo.maineditor.pririno.ui

internal class ReloadRef(private val receiver: PririNoViewModel) : () -> Unit {
    fun reload() {
        receiver.openProjectEditor()
    }

    override fun invoke() {
        reload()
    }
}
