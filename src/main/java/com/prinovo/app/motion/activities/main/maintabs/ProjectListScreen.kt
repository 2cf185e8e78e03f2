package com.prinovo.app.motion.activities.main.maintabs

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
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache

/**
 * The projects tab: the local projects of the selected [filterType] (the kind of project), then the
 * projects kept in the cloud, newest first. A long press on a local project offers its cloud actions;
 * a tap on a cloud project downloads it.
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
    onProjectClick: (ProjectInfo.ProjectSummary) -> Unit = {}
) {
    val shown = projects.filter { FilterType.fromSceneType(it.type) == filterType }
    val cloudShown = cloudProjects
        .filter { FilterType.fromSceneType(it.type) == filterType }
        .sortedByDescending { it.lastModified }
    LazyColumn(Modifier.fillMaxSize()) {
        items(shown, key = { "local:" + it.id }) { project ->
            ProjectRow(project, thumbnailCache, onClick = { onProjectClick(project) }, onLongClick = { onCloudProjectLongClick(project) })
        }
        items(cloudShown, key = { "cloud:" + it.id }) { project ->
            ProjectRow(project, thumbnailCache, onClick = { onCloudProjectDownload(project.id) }, onLongClick = {})
        }
    }
}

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
        if (thumbnail != null) {
            Image(thumbnail.asImageBitmap(), contentDescription = null, modifier = Modifier.size(64.dp))
        }
        Column {
            Text(project.title)
            Text("${project.width}x${project.height}")
        }
    }
}
