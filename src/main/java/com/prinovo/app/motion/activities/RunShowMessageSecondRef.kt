/*
 * Zero-argument callback that forwards to ManageAccountActivity.runShowMessage, like
 * RunShowMessageRef, but swallows OnActivityResult3ArrayOutOfBoundsException.
 */
package com.prinovo.app.motion.activities

class RunShowMessageSecondRef(private val receiver: ManageAccountActivity) : () -> Unit {
    override fun invoke() { try { ManageAccountActivity.runShowMessage(receiver) } catch (e: OnActivityResult3ArrayOutOfBoundsException) {} }
}
