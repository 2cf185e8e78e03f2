/*
 * Opens the project for a summary by parsing its id as a UUID; a malformed id throws
 * IllegalArgumentException.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.project.ProjectInfo
import java.util.UUID

class ProjectOpenHandler(private val activity: EditActivity) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(summary: ProjectInfo.ProjectSummary) {
        val id = UUID.fromString(summary.id)
        EditActivity.openProject(activity, id)
    }
}
