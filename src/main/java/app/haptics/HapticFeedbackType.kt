/*
 * Wraps an Int code as a type-safe haptic kind; companion getters return the instances held in
 * HapticFeedbackTypes.
 */
package app.haptics

@JvmInline
value class HapticFeedbackType internal constructor(val value: Int) {
    companion object {
        val longPress: HapticFeedbackType get() = HapticFeedbackTypes.longPress
        val textHandleMove: HapticFeedbackType get() = HapticFeedbackTypes.textHandleMove
    }
}
