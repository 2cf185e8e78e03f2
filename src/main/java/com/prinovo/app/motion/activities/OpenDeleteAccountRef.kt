/*
 * Zero-argument callback that forwards to ManageAccountActivity.openDeleteAccount for its bound
 * activity and swallows one exception type.
 */
package com.prinovo.app.motion.activities

class OpenDeleteAccountRef(private val receiver: ManageAccountActivity) : () -> Unit {
    override fun invoke() { try { ManageAccountActivity.openDeleteAccount(receiver) } catch (e: AccountReAuthOnSuccess1NullPointerException) {} }
}
