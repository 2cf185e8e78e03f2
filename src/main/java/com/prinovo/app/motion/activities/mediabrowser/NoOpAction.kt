/*
 * A shared no-argument callback that does nothing, usable as a default action.
 */
package com.prinovo.app.motion.activities.mediabrowser

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
