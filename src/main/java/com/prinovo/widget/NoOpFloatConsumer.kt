package com.prinovo.widget

/**
 * A float callback that ignores its value, for places that need a listener.
 */
internal object NoOpFloatConsumer : (Float) -> Unit {
    override fun invoke(value: Float) {
        accept(value)
    }

    fun accept(value: Float) {
        // Empty function
    }
}
