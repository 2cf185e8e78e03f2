/*
 * Binds one project summary to a callback as a no-argument handler that passes it on.
 */
package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

internal class ItemClickAction(
    private val onClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val item: ProjectInfo.ProjectSummary,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
