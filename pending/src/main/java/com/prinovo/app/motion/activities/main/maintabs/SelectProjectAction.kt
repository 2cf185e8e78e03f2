/*
 * A project-summary callback that calls releaseLockIfSet on the holder and then opens the chosen
 * project in the fragment by its id.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.thumbnails.SelectionState

internal class SelectProjectAction(private val h: SelectionState.ItemListHolder,
                                   private val fragment : MainTabProjectListFragment) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(ns: ProjectInfo.ProjectSummary) {
        selectProject(ns)
    }

    fun selectProject(ns: ProjectInfo.ProjectSummary) {
        h.releaseLockIfSet()
        fragment.openProjectById(ns.id)
    }
}
