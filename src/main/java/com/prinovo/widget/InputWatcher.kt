/*
 * Updates a dialog button as the input text changes. It enables the button only while the trimmed
 * text passes the dialog's email check.
 */
package com.prinovo.widget

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton

class InputWatcher(
    private val inputType:Int,
    private val promptDialog: PromptDialog,
    private val button: AppCompatButton
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // This matches only when the stored type equals the email variation exactly. Any other
        // value leaves the button as configureInput set it.
        if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS){
            button.isEnabled = promptDialog.isEmailValid(s.toString().trim())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
