/*
 * A project-summary callback that releases the holder's lock if set, then calls openProject on the
 * host activity as a ProjectListView, followed by refresh3.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

internal class ExportProjectAction(private val h: SelectionState.ItemListHolder,
                                   private val fragment : MainTabProjectListFragment) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(lf: ProjectInfo.ProjectSummary) {
        exportProject(lf)
    }

    /**
     * Both calls cast requireHostActivity to ProjectListView, and each cast throws
     * ClassCastException if the host does not implement it.
     */
    fun exportProject(lf: ProjectInfo.ProjectSummary) {
        h.releaseLockIfSet()
        (fragment.requireHostActivity() as ProjectListView).openProject(lf)
        (fragment.requireHostActivity() as ProjectListView).refresh3()
    }
}
