/*
 * After a 10 ms pause, selects the whole current text of the shared field state, leaving the text
 * itself unchanged.
 */
package app.motion.keypad

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFocusUpdate(
    private val state: MutableState<TextFieldValue>,
) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        delay(10L)
        val current = state.value
        // The value is read after the delay, so text typed in the meantime is covered; for "2.5"
        // the selection becomes TextRange(0, 3).
        state.value = current.copy(selection = TextRange(0, current.text.length))
    }
}
