package app.motion.keypad

import compose.runtime.MutableState
import compose.ui.text.TextRange
import R.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFocusUpdate(
    private val state: MutableState<TextFieldValue>,
) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        delay(10L)
        val current = currentValue(state)
        setTextValue(state, current.copy(selection = TextRange(0, current.text.length)))
    }
}
