/*
 * Zero-argument callback that, when invoked, passes its stored project to the onDelete handler.
 */
package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

private class ProjectInfoCallback(
    private val onDelete:(summary: ProjectInfo.ProjectSummary)->Unit,
    private val project: ProjectInfo) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() { return onDelete(project) }
}
