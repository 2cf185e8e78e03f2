package com.prinovo.app.motion.activities.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feed.ActivityResultRequest

/** Calls showNavBar again with the captured arguments when its recompose scope restarts. */
internal class MainTabsRowRenderLambda(
    private val tabs: Array<ActivityResultRequest>,
    private val onSelected: (ActivityResultRequest) -> Unit,
    private val selected: ActivityResultRequest,
    private val visible: Boolean,
    modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    private val modifier = modifier

    /**
     * The flags passed in here are ignored; the changed value captured at creation is used
     * instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        renderContent(composer)
    }

    private fun renderContent(composer: Composer) {
        // Or-ing in 1 marks the call as forced, so showNavBar runs again even when its arguments
        // look unchanged.
        showNavBar(tabs, onSelected, selected, visible, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
