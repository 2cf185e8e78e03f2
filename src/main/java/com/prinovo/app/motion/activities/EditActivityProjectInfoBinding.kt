/*
 * Forwards a chosen project summary to the view model, which imports it as a project template.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.maineditor.EditViewModel

class EditActivityProjectInfoBinding(
    private val viewModel: EditViewModel
) : (ProjectInfo.ProjectSummary) -> Unit {

    override fun invoke(projectInfo: ProjectInfo.ProjectSummary) {
        viewModel.importProjectTemplate(projectInfo)
    }
}
