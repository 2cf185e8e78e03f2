package com.prinovo.app.motion.activities.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feed.ActivityResultRequest

/** Calls MainTabsRow again with the captured arguments when its recompose scope restarts. */
internal class MainTabsRowOverlayLambda(
    private val tabs: Array<ActivityResultRequest>,
    private val onSelected: (ActivityResultRequest) -> Unit,
    private val onDismiss: () -> Unit,
    private val selected: ActivityResultRequest,
    private val index: Int,
    private val visible: Boolean,
    modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    private val modifier = modifier

    /**
     * The incoming flags are dropped; the re-run relies only on the changed and defaultFlags
     * captured with the arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        renderOverlay(composer)
    }

    private fun renderOverlay(composer: Composer) {
        // Bit 0 forces MainTabsRow to run again rather than skip, even if tabs, selected or index
        // compare equal.
        MainTabsRow(tabs, onSelected, onDismiss, selected, index, visible, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
