package app.creator.optin

import XK.vdD
import app.callbacks.mlu
import app.callbacks.vME

/**
 * Semantics block that hands [adjustSecret] to the constraint layout.
 */
class OptInCardObserver(
    private val adjustSecret: vME,
) : (vdD) -> Unit {
    override fun invoke(writer: vdD) {
        bind(writer)
    }

    fun bind(writer: vdD) {
        mlu.XF(writer, adjustSecret)
    }
}
