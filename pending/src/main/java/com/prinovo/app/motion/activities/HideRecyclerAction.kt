package com.prinovo.app.motion.activities

import android.view.View

// Hides the list in the header panel.
internal class HideRecyclerAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        val binding = EditActivity.screenBinding(activity)
        binding.headerPanel.recyclerView.visibility = View.INVISIBLE
    }
}
