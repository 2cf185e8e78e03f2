/*
 * A shared (Long) -> Unit callback that ignores its argument and does nothing.
 */
package com.prinovo.app.motion.activities.mediabrowser

internal object NoOpLongFunction : (Long) -> Unit {
    override fun invoke(value: Long) {
    }
}
