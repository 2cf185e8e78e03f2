/*
 * Wraps ProjectItem in a composable with the same thirteen parameters and passes each one through
 * unchanged, adding no state or logic of its own.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.SyncStatus
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import androidx.compose.ui.geometry.Offset

/**
 * Renders the project item with the given arguments.
 */
@Composable
fun ProjectThumbnailLambda(
    info: ProjectInfo,
    selected: Boolean,
    checked: Boolean,
    title: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    sizeState: MutableState<Offset>,
    pinned: Boolean,
    shared: Boolean,
    onMore: () -> Unit,
    cache: BitmapLruCache<ProjectInfo>,
    maker: SceneThumbnailMaker,
    syncStatus: SyncStatus
) {
    // The arguments go by position, so their order must match ProjectItem's parameter list
    // exactly.
    ProjectItem(
        info,
        selected,
        checked,
        title,
        onClick,
        onLongClick,
        sizeState,
        pinned,
        shared,
        onMore,
        cache,
        maker,
        syncStatus
    )
}
