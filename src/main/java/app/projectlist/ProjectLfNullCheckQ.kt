package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

// Handler that ignores the summary it is given.
private object ProjectLfNullCheckQ : (ProjectInfo.ProjectSummary) -> Unit {
    /**
     * Empty body, so any summary passed in is dropped without side effects.
     */
    override fun invoke(summary: ProjectInfo.ProjectSummary) {
    }
}
