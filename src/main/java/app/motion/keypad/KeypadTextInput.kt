/*
 * Routes keypad presses into a Compose text field without a software keyboard. The platform
 * service given to the superclass ignores every request. startInput keeps the field's edit-command
 * and IME-action callbacks, and commitText and sendEmptyEditCommand feed edits through them.
 * stopInput swaps those callbacks for no-op objects, so keypad presses reach a field only between
 * startInput and stopInput.
 */
package app.motion.keypad

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

// Platform input service that ignores every request; text arrives through the keypad
class KeypadTextInput : TextInputService (
    object : PlatformTextInputService {
        /**
         * Does nothing here; the outer startInput override keeps the field's callbacks instead.
         */
        override fun startInput(
            value: TextFieldValue,
            imeOptions: ImeOptions,
            onEditCommand: (List<EditCommand>) -> Unit,
            onImeActionPerformed: (ImeAction) -> Unit
        ) {
        }

        override fun stopInput() {
        }

        override fun showSoftwareKeyboard() {
        }

        override fun hideSoftwareKeyboard() {
        }

        override fun notifyFocusedRect(rect: Rect) {
        }

        override fun updateState(
            oldValue: TextFieldValue?,
            newValue: TextFieldValue
        ) {
        }
    }
) {
    // Set by startInput and reset to an empty TextFieldValue by stopInput.
    private var value = TextFieldValue()
    // Starts as a no-op, so commitText or sendEmptyEditCommand called before any startInput
    // changes nothing.
    private var onEditCommand: (List<EditCommand>) -> Unit = NoOpEditCommandListHandler
    private var onImeActionPerformed: (ImeAction) -> Unit = NoOpImeActionHandler

    private object NoOpEditCommandHandler : (List<EditCommand>) -> Unit {
        override fun invoke(commands: List<EditCommand>) {
        }
    }
    private object NoOpEditCommandListHandler : (List<EditCommand>) -> Unit {
        override fun invoke(commands: List<EditCommand>) {
        }
    }
    private object NoOpImeActionHandler : (ImeAction) -> Unit {
        override fun invoke(action: ImeAction) {
        }
    }

    private object ImeActionCodeHandler : (ImeAction) -> Unit {
        override fun invoke(action: ImeAction) {
        }
    }

    // Sends one commit command through the stored callback, inserting string at the field's cursor
    // or selection, with the string's length passed as the new cursor position.
    fun commitText (string: String) {
        onEditCommand.invoke(listOf(CommitTextCommand (
            string,
            string.length
        )))
    }

    // Sends a single BackspaceCommand, which deletes the selection or else the character before
    // the cursor.
    fun sendEmptyEditCommand() {
        onEditCommand.invoke(listOf(
            BackspaceCommand()
        ))
    }

    // Clears the captured state before the superclass ends the session, so later keypad calls go
    // to no-op handlers.
    override fun stopInput(session: TextInputSession) {
        value = TextFieldValue()
        onEditCommand = NoOpEditCommandHandler
        onImeActionPerformed = ImeActionCodeHandler

        super.stopInput(session)
    }

    override fun startInput (
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ): TextInputSession {
        // Saved so commitText and sendEmptyEditCommand edit this session's field.
        this.value = value
        this.onEditCommand = onEditCommand
        this.onImeActionPerformed = onImeActionPerformed

        return super.startInput (
            value,
            imeOptions,
            onEditCommand,
            onImeActionPerformed
        )
    }

}
