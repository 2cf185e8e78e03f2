package com.prinovo.app.motion.activities.main

import app.feed.ActivityResultRequest

/**
 * Each click reports this one fixed destination to onSelected.
 */
internal class NavItemClickAction(
    private val onSelected: (ActivityResultRequest) -> Unit,
    private val destination: ActivityResultRequest
) : () -> Unit {

    override fun invoke() {
        onSelected(destination)
    }
}
