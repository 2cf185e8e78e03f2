/*
 * Holds the concrete instances behind the companion getters; their codes must stay distinct.
 */
package app.haptics

object HapticFeedbackTypes {
    val longPress = HapticFeedbackType(0)
    val textHandleMove = HapticFeedbackType(9)
}
