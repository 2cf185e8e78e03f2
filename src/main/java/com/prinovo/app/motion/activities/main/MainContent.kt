/*
 * Draws the main screen's overlay as a full-size transparent box whose layout depends on whether
 * the project list is empty. With no projects, a tab row sits at the bottom; otherwise a header
 * showing the project count sits at the top and a three-action bar at the bottom. The caller holds
 * all state and is told of user actions through the callbacks.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prinovo.app.motion.project.ProjectInfo
import app.selection.showSelectionHeader
import app.feed.MainDestinations

@androidx.compose.runtime.Composable
fun MainContent(
    tabs: Array<MainDestinations>,
    projects: List<ProjectInfo>,
    selectedTab: MainDestinations,
    tabScroll: Int,
    enabled: Boolean,
    onTabSelected: (MainDestinations) -> Unit,
    onNavigateBack: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenProject: () -> Unit,
    onNewProject: () -> Unit,
    onImport: () -> Unit,
    onDismiss: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
        // The tabs, tabScroll and enabled parameters are read only on this branch, so the tab row
        // disappears once one project exists.
        if (projects.isEmpty()) {
            MainTabsRow(
                items = tabs,
                onSelect = onTabSelected,
                onBack = onNavigateBack,
                selected = selectedTab,
                index = tabScroll,
                enabled = enabled,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        } else {
            // The header's back press goes to onOpenSettings and its action press to
            // onOpenProject, and count receives the list size.
            showSelectionHeader(
                count = projects.size,
                onBackClick = onOpenSettings,
                onActionClick = onOpenProject,
                modifier = Modifier.align(Alignment.TopCenter)
            )
            // The second slot gets null instead of onImport when selectedTab is TUTORIALS.
            BottomSelectionNavbar(
                onFirst = onNewProject,
                // The import action is not offered on this tab.
                onSecond = if (selectedTab != MainDestinations.TUTORIALS) onImport else null,
                onThird = onDismiss,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
