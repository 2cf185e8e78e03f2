/*
 * Starts a new Template-type project from the given summary through the host activity, after
 * releasing the selection item's lock if one is set.
 */
package com.prinovo.app.motion.activities.main.maintabs

import android.app.Activity
import com.prinovo.app.motion.project.ProjectInfo
import app.projectupload.ProjectListView
import app.thumbnails.ProjectType
import app.thumbnails.SelectionState

class ProjectInfoDispatchAction(private val item: SelectionState.ItemHolder, private val fragment: MainTabTemplateFragment, private val info: ProjectInfo.ProjectSummary) : Function0<Unit> {
    override fun invoke() {
         item.releaseLockIfSet()
         val actCs: Activity = fragment.hostActivity
         // Hosts that are not a ProjectListView create no project, though the lock has already
         // been released.
         if (actCs is ProjectListView) {
             (actCs as ProjectListView).createProject(ProjectType.Template, info)
         }
     }
}
