/*
 * Shows the project list for the template kind mapped from the first project's type and subtype;
 * with no projects, nothing happens.
 */
package com.prinovo.app.motion.activities.main

import app.projectupload.ProjectListView
import app.thumbnails.TemplateTypeMapper

class OpenFirstProjectAction(private val activity: MainActivity) : () -> Unit{
    override fun invoke() {
        val first = activity.getProjects().firstOrNull()
        first?.let {
            ProjectListView.show(activity,TemplateTypeMapper.toTemplateKind(it.type, it.subtype()))
        }
    }
}
