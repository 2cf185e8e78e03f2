/*
 * A back-press handler that clears the current selection by selecting null. The callback it is
 * given goes unused.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.activity.OnBackPressedCallback
import app.thumbnails.SelectionState

class BackPressCallback(
    private val selection: SelectionState.ItemHolder
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        selection.select(null)
    }
}
