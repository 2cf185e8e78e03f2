package com.prinovo.app.motion.activities.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.MainDestinations

/** Calls the nav bar again with the captured arguments when its recompose scope restarts. */
internal class MainTabsRowRenderLambda(
    private val tabs: Array<MainDestinations>,
    private val onSelected: (MainDestinations) -> Unit,
    private val selected: MainDestinations,
    private val visible: Boolean,
    modifier: Modifier,
) : @Composable () -> Unit {

    private val modifier = modifier

    @Composable
    override fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        NavBar(tabs, onSelected, selected, visible, modifier)
    }
}
