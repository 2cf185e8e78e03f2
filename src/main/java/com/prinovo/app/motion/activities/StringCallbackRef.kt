/*
 * Forwards each received string to the activity's linkProvider method.
 */
package com.prinovo.app.motion.activities

internal class StringCallbackRef(private val receiver: ManageAccountActivity): (String) -> Unit {
    override fun invoke(name: String) {receiver.linkProvider(name)}
}
