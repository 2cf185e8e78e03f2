/*
 * Handles touches on a PromptDialog's input field. A press focuses the field and puts the cursor
 * after its last character, and a release shows the keyboard, so one tap covers both steps.
 */
package com.prinovo.widget

import android.view.MotionEvent
import app.util2.showKeyboard

internal class FocusTouchListener (
    private val promptDialog: PromptDialog
) : (MotionEvent) -> Unit {

    override operator fun invoke(event: MotionEvent) = onTouch(event)

    fun onTouch(event: MotionEvent) {
        promptDialog.apply {
            if (event.action == MotionEvent.ACTION_UP)
                binding.input.showKeyboard()
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.input.apply {
                    requestFocus()
                    setSelection(length())
                }
            }
        }
    }
}
