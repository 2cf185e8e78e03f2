/*
 * A back-press callback that clears the selection by selecting null; the callback passed in is
 * neither used nor disabled here.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.activity.OnBackPressedCallback
import app.thumbnails.SelectionState

internal class BackPressAction(private val h: SelectionState.ItemListHolder) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        handleBack(p1)
    }

    fun handleBack(p1: OnBackPressedCallback) {
        h.select(null)
    }
}
