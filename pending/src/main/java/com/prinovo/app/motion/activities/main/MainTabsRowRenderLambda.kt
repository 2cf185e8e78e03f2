package com.prinovo.app.motion.activities.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.animation.TabContent

/** Calls the nav bar again with the captured arguments when its recompose scope restarts. */
internal class MainTabsRowRenderLambda(
    private val tabs: Array<TabContent>,
    private val onSelected: (TabContent) -> Unit,
    private val selected: TabContent,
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
