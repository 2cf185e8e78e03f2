package com.prinovo.app.motion.activities.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prinovo.app.motion.project.ProjectInfo
import app.selection.SelectionHeader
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
        if (projects.isEmpty()) {
            MainDestinationssRow(
                tabs = tabs,
                onTabSelected = onTabSelected,
                onNavigateBack = onNavigateBack,
                selectedTab = selectedTab,
                tabScroll = tabScroll,
                enabled = enabled,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        } else {
            SelectionHeader(
                selectedCount = projects.size,
                onOpenSettings = onOpenSettings,
                onOpenProject = onOpenProject,
                modifier = Modifier.align(Alignment.TopCenter)
            )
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
