/*
 * Extends AppCompatEditText so callers can observe selection changes. One optional (start, end)
 * callback is held in a private field and replaced or cleared by the setter. onSelectionChanged
 * calls it only after the superclass has processed the change, and passing null to the setter
 * stops notifications.
 */
package com.prinovo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditTextEx(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var selectionListener: ((Int, Int) -> Unit)? = null

    fun getOnSelectionChangeListener(): ((Int, Int) -> Unit)? {
        return this.selectionListener
    }

    fun setOnSelectionChangeListener(listener: ((Int, Int) -> Unit)?) {
        try {
            this.selectionListener = listener
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    protected override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        try {
            super.onSelectionChanged(selStart, selEnd)
            val listener = this.selectionListener
            listener?.invoke(selStart, selEnd)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    open class ArrayOutOfBoundsException : RuntimeException()
}
