package app.motion.keypad

import compose.runtime.Composable
import h.xy

internal class KeypadFieldContent(
    private val scope: xy,
    private val item: EditorItem,
    private val text: String,
    private val value: Long,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
) {
    @Composable
    fun renderField() {
        keypadInputField(scope, item, text, value, onValueChange)
    }
}
