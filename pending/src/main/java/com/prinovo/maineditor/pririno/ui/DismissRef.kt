/*
 * Wraps the view model's dismissDialog as a no-argument function value that can also be called as
 * dismiss().
 */
package com.prinovo.maineditor.pririno.ui

internal class DismissRef(receiver: PririNoViewModel) : () -> Unit {
    val receiver: PririNoViewModel

    fun dismiss() {
        receiver.dismissDialog()
    }

    override fun invoke() {
        dismiss()
    }

    /**
     * The receiver property has no initializer, so it must be set here.
     */
    init {
        this.receiver = receiver
    }
}
