/*
 * Empties the text of whatever EditText it is invoked with.
 */
package com.prinovo.widget

import android.widget.EditText

internal object ClearAction : (EditText) -> Unit {

    override operator fun invoke(text: EditText) = text.text.clear()
}
