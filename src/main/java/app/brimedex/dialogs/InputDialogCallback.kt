/*
 * Receives the text entered in an input dialog, along with the dialog and which button was
 * pressed.
 */
package app.brimedex.dialogs

import android.content.DialogInterface

public interface InputDialogCallback {
    public fun onTextEntered(dialog : DialogInterface, which : Int, text : String)
}
