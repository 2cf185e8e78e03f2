/*
 * Renders a keypad input field inside a RowScope that is held from construction.
 */
package app.motion.keypad

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal class KeypadFieldContent(
    private val scope: RowScope,
    private val item: EditorItem,
    private val text: String,
    private val value: Long,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
) {
    @Composable
    fun renderField() {
        // Forwards the stored row scope, item, text, value and callback as they were given.
        keypadInputField(scope, item, text, value, onValueChange)
    }
}
