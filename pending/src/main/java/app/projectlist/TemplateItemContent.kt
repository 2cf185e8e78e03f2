/*
 * Renders one row of a lazy list of project summaries. For the given index it takes the summary
 * and its display name from two parallel lists, draws a ProjectItem inside a padded Box, then adds
 * a spacer. Selection comes from membership in selectedItems and enabled state comes from the
 * holder. The class is itself the item lambda, so invoke only delegates to Content.
 */
package app.projectlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.button.ProjectItem
import app.thumbnails.SelectionState.ItemHolder
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker

class TemplateItemContent(
    private val items: List<ProjectInfo.ProjectSummary>,
    private val selectedItems: List<ProjectInfo.ProjectSummary>,
    private val names: List<String>,
    private val holder: ItemHolder,
    private val showBadge: Boolean,
    private val onItemClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val detailState: MutableState<Offset>,
    private val isFavorite: Boolean,
    private val onItemLongClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val cache: BitmapLruCache<ProjectInfo>,
    private val maker: SceneThumbnailMaker,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // items and names must line up by index and hold more than index entries, or get throws
        // IndexOutOfBoundsException.
        val item: ProjectInfo.ProjectSummary = items.get(index)

        // Box with horizontal padding that holds the item
        val modifier = Modifier.padding(horizontal = 16f.dp)
        Box(modifier) {
            // contains compares with equals, so a summary equal to a selected one counts as
            // selected.
            val isSelected: Boolean = selectedItems.contains(item)

            val name: String = names.get(index)

            val isEnabled: Boolean = holder.isAvailable

            // Remembered click handlers, recreated when their inputs change
            val onClick = remember(onItemClick, item) { ItemClickAction(onItemClick, item) }

            // Keyed on holder and index, so the action is rebuilt when this row shows a different
            // position.
            val onClicklbd = remember(holder, index) { ItemIndexAction(holder, index) }

            val onLongClick = remember(onItemLongClick, item) { ItemLongClickAction(onItemLongClick, item) }

            ProjectItem(
                item,
                isSelected,
                showBadge,
                name,
                onClick,
                onClicklbd,
                detailState,
                isFavorite,
                isEnabled,
                onLongClick,
                cache,
                maker,
            )
        }

        // The spacer sits outside the Box, so it adds 12 dp below each row without the horizontal
        // padding.
        Spacer(Modifier.height(12f.dp))
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Content(scope, index)
    }
}
