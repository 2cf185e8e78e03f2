/*
 * Declares what an input connection handler does: create connections, send key events, apply edit
 * commands, perform editor actions.
 */
package R

import android.view.KeyEvent

internal interface InputConnectionHandler {
    fun createInputConnection(ic: CancelClickListener2)
    fun sendKeyEvent(event: KeyEvent)
    fun applyEditCommands(editCommands: List<EditCommand>)
    fun performEditorAction(imeAction: Int)
}
