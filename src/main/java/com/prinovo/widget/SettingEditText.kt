/*
 * An EditText that shows a Done IME action and turns a released Back key, caught before the IME
 * handles it, into that same Done action. Dismissing the keyboard with Back therefore runs the
 * editor action listener just as pressing Done does.
 */
package com.prinovo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class SettingEditText : AppCompatEditText {

    private fun setupImeOptions() {
        try {
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        } catch (e: ImeOptionsException) {
            return
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupImeOptions()
    }

    class ImeOptionsException : RuntimeException()

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        }
        /**
         * Passing the key on to super still lets Back close the keyboard after the Done action
         * runs.
         */
        return super.onKeyPreIme(keyCode, event)
    }
}
