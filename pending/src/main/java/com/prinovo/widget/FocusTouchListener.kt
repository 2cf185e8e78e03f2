package com.prinovo.widget

import android.view.MotionEvent
import helpers.KeyboardUtils

internal class FocusTouchListener (
    private val promptDialog: PromptDialog
) : (MotionEvent) -> Unit {

    override operator fun invoke(event: MotionEvent) = onTouch(event)

    fun onTouch(event: MotionEvent) {
        promptDialog.apply {
            if (event.action == MotionEvent.ACTION_UP)
                KeyboardUtils.showKeyboard(binding.input)
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.input.apply {
                    requestFocus()
                    setSelection(length())
                }
            }
        }
    }
}
