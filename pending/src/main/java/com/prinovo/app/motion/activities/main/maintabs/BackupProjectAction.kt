/*
 * A project-summary callback that releases the holder's lock if set, then asks the fragment's
 * cloud view model to back up that project.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

internal class BackupProjectAction(val h: SelectionState.ItemListHolder,
                                   private val fragment : MainTabProjectListFragment) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(ns: ProjectInfo.ProjectSummary) {
        backupProject(ns)
    }

    fun backupProject(ns: ProjectInfo.ProjectSummary) {
        h.releaseLockIfSet()
        val model = MainTabProjectListFragment.Companion.cloudViewModelOf(fragment)
        val activity = fragment.requireHostActivity()
        // The host activity must implement ProjectListView, or this cast throws
        // ClassCastException; the fragment's current project list is passed along with the id.
        model.backupProject(activity as ProjectListView, ns.id,
            MainTabProjectListFragment.Companion.getProjectList(fragment))
    }
}
