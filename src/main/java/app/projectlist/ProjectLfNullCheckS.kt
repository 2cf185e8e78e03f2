package app.projectlist

import com.prinovo.app.motion.project.ProjectInfo

// Handler that ignores the summary it is given.
private object ProjectLfNullCheckS : (ProjectInfo.ProjectSummary) -> Unit {
    /**
     * Does nothing with the summary; calling it any number of times changes no state.
     */
    override fun invoke(summary: ProjectInfo.ProjectSummary) {
    }
}
