/*
 * Shows one project type's local and cloud projects, with sorting, a per-project action menu and a
 * rename dialog. `ProjectListScreen` filters both lists by `FilterType.fromSceneType`. It sorts
 * local projects with the chosen option and cloud projects by `lastModified`, newest first. Local
 * screen state holds whether the sort menu is open, the project whose menu is open, the project
 * being renamed, and a press offset shared with every `ProjectItem`. Every change to project data
 * goes out through the callbacks, and the screen itself only opens and closes its menus and
 * dialog. `ProjectRow` draws one cloud project with its cached thumbnail, title and size.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.button.sortedFor
import app.paywall2.colorTextPrimary
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.thumbnails.FilterType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalDensity
import app.button.ProjectItem
import app.button.ProjectItemSelected
import app.button.SortChoiceMenu
import app.button.SortOption
import app.button.sortOptionLabel
import app.pririno.ui.PresetRenameDialog
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache

/**
 * The projects tab: the local projects of the selected [filterType] (the kind of project) in the
 * chosen [sortOption] (title first, or newest first; the sort label opens the choice), then the
 * projects kept in the cloud, newest first. A long press on a local project opens its menu (open,
 * rename, duplicate, share, delete, back up to the cloud); a tap on a cloud project downloads it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProjectListScreen(
    filterType: FilterType,
    projects: List<ProjectInfo.ProjectSummary>,
    cloudProjects: List<ProjectInfo.CloudProject>,
    thumbnailCache: BitmapLruCache<ProjectInfo>,
    onCloudProjectDownload: (String) -> Unit,
    onCloudProjectLongClick: (ProjectInfo.ProjectSummary) -> Unit,
    onProjectClick: (ProjectInfo.ProjectSummary) -> Unit = {},
    sortOption: SortOption = SortOption.Primary,
    onSortOptionSelected: (SortOption) -> Unit = {},
    onRenameProject: (ProjectInfo.ProjectSummary, String) -> Unit = { _, _ -> },
    onDuplicateProject: (ProjectInfo.ProjectSummary) -> Unit = {},
    onShareProject: (ProjectInfo.ProjectSummary) -> Unit = {},
    onDeleteProject: (ProjectInfo.ProjectSummary) -> Unit = {},
    onBackupProject: (ProjectInfo.ProjectSummary) -> Unit = {},
    thumbnailMaker: SceneThumbnailMaker? = null
) {
    // Filtering comes before sorting. A project whose type maps to another `FilterType` is not
    // shown at all.
    val shown = projects.filter { FilterType.fromSceneType(it.type) == filterType }.sortedFor(sortOption)
    // Cloud projects ignore `sortOption`: they are always listed newest first.
    val cloudShown = cloudProjects
        .filter { FilterType.fromSceneType(it.type) == filterType }
        .sortedByDescending { it.lastModified }
    var sortMenuShown by remember { mutableStateOf(false) }
    var menuFor by remember { mutableStateOf<ProjectInfo.ProjectSummary?>(null) }
    var renaming by remember { mutableStateOf<ProjectInfo.ProjectSummary?>(null) }
    // Every `ProjectItem` receives this same state object. Its y value, converted to dp, places
    // the open menu.
    val pressedAt = remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The sort label is the first row. Tapping it toggles the sort menu.
            item(key = "sort") {
                Box(Modifier.fillMaxWidth()) {
                    Text(
                        sortOptionLabel(sortOption),
                        Modifier.align(Alignment.CenterEnd).clickable { sortMenuShown = !sortMenuShown }.padding(16.dp),
                        color = colorTextPrimary
                    )
                }
            }
            // The "local:" and "cloud:" key prefixes keep keys unique when a local and a cloud
            // project share an id.
            items(shown, key = { "local:" + it.id }) { project ->
                ProjectItem(
                    project, selected = false, enabled = false,
                    onClick = { onProjectClick(project) },
                    onLongClick = { menuFor = project },
                    state = pressedAt,
                    cache = thumbnailCache, maker = thumbnailMaker
                )
            }
            // A tap passes only the cloud project's id. A long press on a cloud row does nothing.
            items(cloudShown, key = { "cloud:" + it.id }) { project ->
                ProjectRow(project, thumbnailCache, onClick = { onCloudProjectDownload(project.id) }, onLongClick = {})
            }
        }
        if (sortMenuShown) {
            // Drawn in the `BoxWithConstraints` scope so it sits over the list. Choosing an option
            // closes the menu before reporting it.
            SortChoiceMenu(this, sortOption, { option ->
                sortMenuShown = false
                onSortOptionSelected(option)
            }, 48.dp)
        }
        // Only one project's menu is open at a time. A long press on another project replaces it.
        menuFor?.let { project ->
            // Each entry closes the menu before it acts.
            fun entry(action: (ProjectInfo.ProjectSummary) -> Unit): () -> Unit = { menuFor = null; action(project) }
            ProjectItemSelected(
                project,
                itemOffset = with(density) { pressedAt.value.y.toDp() },
                availableHeight = maxHeight,
                onClick = { menuFor = null },
                onSelect = entry(onProjectClick),
                onRename = entry { renaming = it },
                onShare = entry(onShareProject),
                onDuplicate = entry(onDuplicateProject),
                onDelete = entry(onDeleteProject),
                onExport = entry(onBackupProject),
                cache = thumbnailCache,
                maker = thumbnailMaker
            )
        }
        // Dismissing clears `renaming`. Confirming clears it and then reports the project with the
        // new title.
        renaming?.let { project ->
            PresetRenameDialog(project.title, onDismiss = { renaming = null }) { title ->
                renaming = null
                onRenameProject(project, title)
            }
        }
    }
}

/**
 * Draws one cloud project as a row: its thumbnail from the cache and its title above its size.
 * Taps and long presses go to the given callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ProjectRow(
    project: ProjectInfo,
    thumbnailCache: BitmapLruCache<ProjectInfo>,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val thumbnail = thumbnailCache.get(project)
        // When the cache returns null, no image is drawn and the text starts at the row's padding.
        if (thumbnail != null) {
            Image(thumbnail.asImageBitmap(), contentDescription = null, modifier = Modifier.size(64.dp))
        }
        Column {
            Text(project.title, color = colorTextPrimary)
            // Shown as width "x" height, for example "1920x1080".
            Text("${project.width}x${project.height}", color = colorTextPrimary)
        }
    }
}
