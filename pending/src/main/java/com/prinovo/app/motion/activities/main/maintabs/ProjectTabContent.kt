package com.prinovo.app.motion.activities.main.maintabs

import Z3.J_2
import com.prinovo.app.motion.project.ProjectInfo
import h.mVo
import compose.runtime.Composer
import compose.runtime.UGh
import projectcard.ProjectItem
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

class ProjectTabContent(
    private val project: ProjectInfo.ProjectSummary?,
    private val selection: SelectionState.ItemHolder,
    private val fragment: MainTabTemplateFragment,
    private val itemsState: UGh<J_2>
) : (mVo, Composer, Int) -> Unit {

    override fun invoke(p1: mVo, composer: Composer, changed: Int) {
        val p = this.project ?: return
        val itemWidth = MainTabLayout.itemWidth(itemsState)
        val maxWidth = p1.qu()

        // Remembered click handler, recreated only when the selection holder changes.
        composer.GK(1157296644)
        val selectionChanged = composer.jk(selection)
        var remembered = composer.P()
        if (selectionChanged || remembered === Composer.XF.XF()) {
            remembered = ClearAction(selection)
            composer.I4t(remembered)
        }
        composer.BB()
        val onClick = remembered as Function0<*>

        val setAction = ProjectInfoSetAction(selection, fragment, project)
        val updateAction = ProjectInfoUpdateAction(selection, fragment, project)
        val dispatchAction = ProjectInfoDispatchAction(selection, fragment, project)
        val cache = fragment.thumbnailCache
        val host = fragment.hostActivity as? ProjectListView
        ProjectItem.render(p, itemWidth, maxWidth, onClick, setAction, updateAction, null, null, null, null, dispatchAction, null, null, cache, host?.getThumbnailMaker(), null, composer, 0, 32768, 39872)
    }
}
