/*
 * Handles a project chosen for sharing. It first releases the selection's lock, then asks the host
 * activity to share the project if that activity is a ProjectListView.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

class ProjectSelectCallback(
    private val selection: SelectionState.ItemHolder,
    private val fragment: MainTabTemplateFragment
) : (ProjectInfo.ProjectSummary) -> Unit {

    override fun invoke(project: ProjectInfo.ProjectSummary) {
        // This runs before the host check, so the lock is released even when nothing is shared.
        selection.releaseLockIfSet()

        val activity = fragment.hostActivity
        if (activity is ProjectListView) {
            activity.shareProject(project)
        }
    }
}
