package com.prinovo.widget

/**
 * An action that does nothing when invoked, for places that need a callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // No-op
    }
}
