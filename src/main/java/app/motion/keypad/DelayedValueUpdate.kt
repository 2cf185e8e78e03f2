/*
 * Waits one second, then reports a value through onValueChange, but only when setFloatFromText
 * accepts the captured text for the item.
 */
package app.motion.keypad

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedValueUpdate(
    private val item: EditorItem,
    private val value: TextFieldValue,
    private val onValueChange: (String) -> Unit,
) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        delay(1000L)
        // The text was captured at construction and is not read again after the delay. If the
        // check returns false, nothing is reported. Otherwise the parseCoercedFloat result is sent
        // as a string.
        if (setFloatFromText(item, value.text)) {
            val updated = parseCoercedFloat(item, value.text)
            onValueChange(updated.toString())
        }
    }
}
