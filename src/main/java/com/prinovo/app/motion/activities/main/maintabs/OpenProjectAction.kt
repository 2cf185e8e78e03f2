/*
 * A ProjectInfo callback that releases the holder's lock if set and then passes the project to
 * shareProject on the host activity, cast to ProjectListView.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

internal class OpenProjectAction(val h: SelectionState.ItemListHolder,
                                 val fragment : MainTabProjectListFragment) : (ProjectInfo) -> Unit {
    override fun invoke(p: ProjectInfo) {
        openProject(p)
    }

    fun openProject(p: ProjectInfo) {
        h.releaseLockIfSet()
        (fragment.requireHostActivity() as ProjectListView).shareProject(p)
    }
}
