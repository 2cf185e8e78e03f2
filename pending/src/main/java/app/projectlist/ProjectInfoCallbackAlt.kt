/*
 * Adapts a one-argument action into a no-argument callback bound to one stored project.
 */
package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

private class ProjectInfoCallbackAlt(
    private val action: (ProjectInfo.ProjectSummary) -> Unit,
    private val project: ProjectInfo) : () -> Unit {
    override fun invoke() {
        action(project)
    }
}
