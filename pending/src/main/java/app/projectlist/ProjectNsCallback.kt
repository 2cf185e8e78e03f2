/*
 * Binds a project to the onDelete handler so it can run later without arguments.
 */
package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

private class ProjectNsCallback(
    private val onDelete:(entry: ProjectInfo.ProjectSummary)->Unit,
    private val project: ProjectInfo) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() { return onDelete(project) }
}
