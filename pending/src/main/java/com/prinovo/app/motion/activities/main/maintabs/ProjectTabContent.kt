/*
 * Draws the selected project item inside a BoxWithConstraints. It reads the item width from a Dp
 * state and the box's max width, and builds the action objects from the selection holder, fragment
 * and project. It then passes them, with the fragment's thumbnail cache and the host's thumbnail
 * maker, to ProjectItemSelected.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import com.prinovo.app.motion.project.ProjectInfo
import app.button.ProjectItemSelected
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

class ProjectTabContent(
    private val project: ProjectInfo.ProjectSummary?,
    private val selection: SelectionState.ItemHolder,
    private val fragment: MainTabTemplateFragment,
    private val itemsState: State<Dp>
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        // With no project the content draws nothing and returns before the remember call.
        val p = this.project ?: return
        // Reading the state's value during composition makes this content recompose when the width
        // changes.
        val itemWidth = itemsState.value
        val maxWidth = p1.maxWidth

        // Remembered click handler, recreated only when the selection holder changes.
        val onClick = remember(selection) { ClearAction(selection) }

        // These three are built anew on each recomposition, unlike onClick.
        val setAction = ProjectInfoSetAction(selection, fragment, project)
        val updateAction = ProjectInfoUpdateAction(selection, fragment, project)
        val dispatchAction = ProjectInfoDispatchAction(selection, fragment, project)
        val cache = fragment.thumbnailCache
        // Null when the host is not a ProjectListView, and a null thumbnail maker is then passed
        // on.
        val host = fragment.hostActivity as? ProjectListView
        // The places given null take the item's defaults.
        ProjectItemSelected(p, itemWidth, maxWidth, onClick, setAction, updateAction, null, null, null, null, dispatchAction, null, null, cache, host?.thumbnailMaker)
    }
}
