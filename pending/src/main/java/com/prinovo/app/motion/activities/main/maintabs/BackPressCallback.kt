package com.prinovo.app.motion.activities.main.maintabs

import androidx.activity.z9
import app.thumbnails.SelectionState

class BackPressCallback(
    private val selection: SelectionState.ItemHolder
) : (z9) -> Unit {

    override fun invoke(callback: z9) {
        selection.select(null)
    }
}
