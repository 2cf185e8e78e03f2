package com.prinovo.app.motion.activities.main.maintabs

import Z3.J_2
import com.prinovo.app.motion.project.ProjectInfo
import h.Sm
import h.UN
import compose.runtime.Composer
import compose.runtime.UGh
import app.ui.animation.qR_2
import compose.ui.Modifier
import app.thumbnails.SelectionState

class TabScaffoldContent(
    private val project: ProjectInfo.ProjectSummary?,
    private val selection: SelectionState.ItemHolder,
    private val fragment: MainTabTemplateFragment,
    private val itemsState: UGh<J_2>
) : (qR_2, Composer, Int) -> Unit {

    override fun invoke(scope: qR_2, composer: Composer, changed: Int) {
        // Fill the available space and host the project item inside it.
        val modifier = UN.pdH(Modifier.qr, 0f, 1, null)
        Sm.XF(modifier, null, false, ProjectTabContent(project, selection, fragment, itemsState), composer, 3078, 6)
    }
}
