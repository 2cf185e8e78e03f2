/*
 * Abstraction for triggering a haptic effect chosen by a HapticFeedbackType.
 */
package app.haptics

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}
