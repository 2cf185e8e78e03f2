/*
 * Implements HapticFeedback on an Android View by mapping each known type to the matching
 * HapticFeedbackConstants value.
 */
package app.haptics

import android.view.View

class ViewHapticFeedback(private val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        // Branches match on the wrapped Int, so any other code falls through and does nothing.
        when (hapticFeedbackType) {
            HapticFeedbackType.longPress -> view.performHapticFeedback(
                android.view.HapticFeedbackConstants.LONG_PRESS
            )

            HapticFeedbackType.textHandleMove -> view.performHapticFeedback(
                android.view.HapticFeedbackConstants.TEXT_HANDLE_MOVE
            )

            else -> {}
        }
    }
}
