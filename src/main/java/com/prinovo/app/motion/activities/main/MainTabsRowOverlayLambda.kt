/*
 * Holds every argument for one MainTabsRow call as a composable function object; invoke forwards
 * to a private composable that passes the seven values in MainTabsRow's parameter order.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.MainDestinations

/** Calls MainTabsRow again with the captured arguments when its recompose scope restarts. */
internal class MainTabsRowOverlayLambda(
    private val tabs: Array<MainDestinations>,
    private val onSelected: (MainDestinations) -> Unit,
    private val onDismiss: () -> Unit,
    private val selected: MainDestinations,
    private val index: Int,
    private val visible: Boolean,
    modifier: Modifier,
) : @Composable () -> Unit {

    /**
     * Stored as a property so renderOverlay can still reach it after construction.
     */
    private val modifier = modifier

    @Composable
    override fun invoke() {
        renderOverlay()
    }

    @Composable
    private fun renderOverlay() {
        MainTabsRow(tabs, onSelected, onDismiss, selected, index, visible, modifier)
    }
}
