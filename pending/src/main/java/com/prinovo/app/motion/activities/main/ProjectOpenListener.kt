/*
 * Forwards a chosen project summary to MainActivity.openProject, always tagging the open with
 * PROJECT_LIST as its source.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.project.ProjectInfo
import kotlin.Unit
import projectsource.ProjectOpenSource

class ProjectOpenListener(private val activity: MainActivity) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(it: ProjectInfo.ProjectSummary) {
        MainActivity.openProject(activity, it, ProjectOpenSource.PROJECT_LIST)
    }
}
