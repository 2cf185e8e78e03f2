/*
 * Supplies project summaries as a list and offers a refresh call.
 */
package app.projectupload

import com.prinovo.app.motion.project.ProjectInfo

interface ProjectListSource {
    fun listProjects(): List<ProjectInfo.ProjectSummary>

    fun refresh()
}
