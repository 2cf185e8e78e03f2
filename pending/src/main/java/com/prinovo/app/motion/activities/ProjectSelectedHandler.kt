/*
 * Passes a chosen project summary to the activity's project list view so that it becomes the
 * selected project.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.project.ProjectInfo

class ProjectSelectedHandler(private val activity: EditActivity) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(summary: ProjectInfo.ProjectSummary) {
        EditActivity.getProjectListView(activity).selectProject(summary)
    }
}
