/*
 * Wraps the project item content so it can serve as the content of an animated-visibility block.
 * The same four values are passed on unchanged to a ProjectTabContent placed in a full-size box.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.prinovo.app.motion.project.ProjectInfo
import app.thumbnails.SelectionState

class TabScaffoldContent(
    private val project: ProjectInfo.ProjectSummary?,
    private val selection: SelectionState.ItemHolder,
    private val fragment: MainTabTemplateFragment,
    private val itemsState: State<Dp>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Fill the available space and host the project item inside it.
        val modifier = Modifier.fillMaxSize()
        // ProjectTabContent reads maxWidth from the constraints scope, which is why a
        // BoxWithConstraints hosts it.
        BoxWithConstraints(modifier, content = ProjectTabContent(project, selection, fragment, itemsState))
    }
}
