/*
 * Zero-argument callback that forwards to ManageAccountActivity.runShowMessage and swallows
 * AccountReAuthOnSuccess2NullPointerException.
 */
package com.prinovo.app.motion.activities

class RunShowMessageRef(private val receiver: ManageAccountActivity) : () -> Unit {
    override fun invoke() { try { ManageAccountActivity.runShowMessage(receiver) } catch (e: AccountReAuthOnSuccess2NullPointerException) {} }
}
