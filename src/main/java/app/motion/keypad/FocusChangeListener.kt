/*
 * Handles focus changes for a numeric text field. It first stores the focus flag in boolState. On
 * losing focus, it commits the text through onValueChange, or the item's default value when the
 * text is blank. On gaining focus, it launches DelayedFocusUpdate in scope to select all text.
 */
package app.motion.keypad

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusChangeListener(
    private val item: EditorItem,
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val scope: CoroutineScope,
    private val boolState: MutableState<Boolean>,
    private val textState: MutableState<TextFieldValue>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        onFocusChanged(state)
    }

    fun onFocusChanged(state: FocusState) {
        val focused = state.isFocused
        boolState.value = focused
        // boolState was just set from isFocused, so this branch is the focus-lost case.
        if (!boolState.value) {
            if (setFloatFromText(item, text)) {
                val updated = parseCoercedFloat(item, text)
                onValueChange(updated.toString())
            }
            // Non-blank text stops here, after the check above. Blank text such as "" or "  "
            // continues on to report the default. If the check accepted blank text, onValueChange
            // would be called twice, with the default value last.
            if (text != "" && !text.isBlank()) {
                return
            }
            // An empty entry falls back to the item's default value
            onValueChange(item.defaultValue().toString())
        } else {
            // Select the whole text shortly after the field gains focus
            scope.launch {
                // The coroutine belongs to the given scope and edits textState only after its 10
                // ms delay.
                DelayedFocusUpdate(textState).runCoroutine(this)
            }
        }
    }
}
