/*
 * Wraps a no-argument action and runs it unchanged on each invocation.
 */
package com.prinovo.app.motion.activities

internal class GuardedAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
