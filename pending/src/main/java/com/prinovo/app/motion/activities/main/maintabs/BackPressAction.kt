package com.prinovo.app.motion.activities.main.maintabs

import androidx.activity.z9
import app.thumbnails.SelectionState

internal class BackPressAction(private val h: SelectionState.ItemListHolder) : (z9) -> Unit {
    override fun invoke(p1: z9) {
        handleBack(p1)
    }

    fun handleBack(p1: z9) {
        h.select(null)
    }
}
